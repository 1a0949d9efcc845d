/*
 * Places one textured model in the scene with position, per-axis rotations, size and a further
 * rotation, and picks a cell of an N-by-N texture atlas from index.
 */
package app.camera;

import app.vao.TexturedModel;

public class AtlasCell {
    public int index = 0;
    public TexturedModel model;
    public float x;
    public float y;
    public float z;
    public float rotX;
    public float rotY;
    public float rotZ;
    public float width;
    public float height;
    public float rotation;
    public AtlasCell parentCell;

    public AtlasCell(TexturedModel model, float x, float y, float z, float rotX, float rotY, float rotZ, float width, float height, float rotation) {
        this.model = model;
        this.x = x;
        this.y = y;
        this.z = z;
        this.rotX = rotX;
        this.rotY = rotY;
        this.rotZ = rotZ;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    /**
     * Column is index modulo the row count, scaled to 0..1: with 4 rows and index 6, column 2
     * gives 0.5 here and row 1 gives 0.25 below; a row count of zero throws ArithmeticException.
     */
    public float getTextureXOffset() {
        int column = index % (model.material.numberOfRows);
        return (float) column / ((float) model.material.numberOfRows);
    }

    public float getTextureYOffset() {
        int row = index / model.material.numberOfRows;
        return (float) row / (float) model.material.numberOfRows;
    }
}
