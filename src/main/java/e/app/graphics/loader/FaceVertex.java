package e.app.graphics.loader;

/**
 * One corner of an OBJ face: its position, texture coordinate and normal.
 */
public final class FaceVertex {
    public final float[] vertex;
    public final float[] texCoord;
    public final float[] normal;

    /**
     * The arrays are kept as given, not copied. Changing one afterwards changes this corner.
     */
    public FaceVertex(float[] vertex, float[] texCoord, float[] normal) {
        this.vertex = vertex;
        this.texCoord = texCoord;
        this.normal = normal;
    }
}
