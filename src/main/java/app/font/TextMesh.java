/*
 * Wraps GL buffer ids for a text mesh and, per draw, points vertex attribute slots at its position
 * and texture-coordinate buffers, then undoes that.
 */
package app.font;

import android.opengl.GLES20;

import app.vao.RenderBuffer;

public class TextMesh implements RenderBuffer {
    public int vaoId;
    public int positionVboId;
    public int texCoordVboId;

    public TextMesh(int vaoId, int positionVboId, int texCoordVboId) {
        this.vaoId = vaoId;
        this.positionVboId = positionVboId;
        this.texCoordVboId = texCoordVboId;
    }

    @Override
    public void bind() {
        // An id of 0 or below skips that attribute; positions feed slot 0 as tightly packed
        // 3-float vertices, texture coordinates slot 1 as 2-float pairs.
        if (this.positionVboId > 0) {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.positionVboId);
            GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 0, 0);
            GLES20.glEnableVertexAttribArray(0);
        }
        if (this.texCoordVboId > 0) {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.texCoordVboId);
            GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, 0);
            GLES20.glEnableVertexAttribArray(1);
        }
    }

    @Override
    public void unbind() {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // Disables only the slots bind enabled, and needs the same current GL context as bind.
        if (this.positionVboId > 0) GLES20.glDisableVertexAttribArray(0);
        if (this.texCoordVboId > 0) GLES20.glDisableVertexAttribArray(1);
    }

    @Override
    public int getVertexCount() {
        return vaoId;
    }
}
