/*
 * Three corner positions of a unit quad centred on the origin in the z = 0 plane.
 */
package app.water;

public class QuadVertices
{
    public static final float[] vertexBottomLeft = new float[] { -0.5f, -0.5f,  0.0f };
    public static final float[] vertexBottomRight = new float[] {  0.5f, -0.5f,  0.0f };
    public static final float[] vertexTopLeft = new float[] { -0.5f,  0.5f,  0.0f };
}
