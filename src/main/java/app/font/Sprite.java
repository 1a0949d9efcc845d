package app.font;

import app.camera.AtlasCell;

/**
 * A text placed in a scene: its font, size, layout and signed-distance style, with the transform
 * of an AtlasCell and no model. The renderer builds its mesh the first time it is drawn.
 */
public class Sprite extends AtlasCell {
    public String text;
    public float fontSize;
    public Font font;
    public float maxLineLength;
    public TextAlignment alignment;
    public TextMesh mesh;

    /**
     * Each sprite has its own arrays. setColour writes into this one in place, so anyone holding
     * the array sees the change.
     */
    public float[] colour = {0f, 0f, 0f};
    public float[] outlineColour = {0f, 0f, 0f};
    public float fontWidth = 0.5f;
    public float edge = 0.1f;
    public float borderWidth = 0f;
    public float borderEdge = 0.1f;
    public float[] offset = {0f, 0f};

    public Sprite(String text, float fontSize, Font font, float maxLineLength, TextAlignment alignment,
                  float x, float y, float z, float rotX, float rotY, float rotZ,
                  float scaleX, float scaleY, float scaleZ) {
        // A sprite passes no model, only the transform.
        super(null, x, y, z, rotX, rotY, rotZ, scaleX, scaleY, scaleZ);
        this.text = text;
        this.fontSize = fontSize;
        this.font = font;
        this.maxLineLength = maxLineLength;
        this.alignment = alignment;
    }

    public void setColour(float r, float g, float b) {
        colour[0] = r;
        colour[1] = g;
        colour[2] = b;
    }
}
