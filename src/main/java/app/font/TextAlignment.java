package app.font;

// Horizontal alignment of text.
public enum TextAlignment {
    LEFT,
    CENTER,
    RIGHT,
}
