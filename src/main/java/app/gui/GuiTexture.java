package app.gui;

/**
 * A flat textured quad: its texture, and its centre and scale in screen space.
 */
public class GuiTexture {
    public int texture;
    public float[] position = new float[2];
    public float[] scale = {1, 1};
}
