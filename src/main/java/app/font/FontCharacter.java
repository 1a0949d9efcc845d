package app.font;

/**
 * One glyph of a bitmap font: where it sits in the atlas (texture coordinates), how it is placed
 * from the cursor and how far the cursor then advances, all in font units.
 */
public class FontCharacter {
    public final int id;
    public final double xTextureCoord;
    public final double yTextureCoord;
    public final double xMaxTextureCoord;
    public final double yMaxTextureCoord;
    public final double xOffset;
    public final double yOffset;
    public final double sizeX;
    public final double sizeY;
    public final double xAdvance;

    public FontCharacter(int id, double xTextureCoord, double yTextureCoord, double xTexSize, double yTexSize,
                         double xOffset, double yOffset, double sizeX, double sizeY, double xAdvance) {
        this.id = id;
        this.xTextureCoord = xTextureCoord;
        this.yTextureCoord = yTextureCoord;
        // The texture size becomes a far corner: x 0.25 with a size of 0.125 stores 0.375. sizeX
        // and sizeY keep the size in font units.
        this.xMaxTextureCoord = xTextureCoord + xTexSize;
        this.yMaxTextureCoord = yTextureCoord + yTexSize;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.xAdvance = xAdvance;
    }
}
