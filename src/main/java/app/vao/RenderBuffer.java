/*
 * Vertex data that can be bound, unbound and report its vertex count.
 */
package app.vao;

public interface RenderBuffer {

    void bind();

    void unbind();

    int getVertexCount();
}
