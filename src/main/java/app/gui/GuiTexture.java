package app.gui;

/**
 * Has no members yet.
 */
public class GuiTexture {
}
