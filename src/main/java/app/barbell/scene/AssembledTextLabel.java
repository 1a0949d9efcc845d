/*
 * Text sprite for the minimum-weight label of an AssembledBarScene, keeping its owner and fixed
 * font width, edge and border settings.
 */
package app.barbell.scene;

import app.font.Font;
import app.font.Sprite;
import app.font.TextAlignment;

public class AssembledTextLabel extends Sprite
{
    public final AssembledBarScene owner;
    public AssembledTextLabel(AssembledBarScene owner, String text, float fontSize, Font font, float letterSpacing, TextAlignment alignment, float x, float y, float z, float rotX, float rotY, float rotZ, float xScale, float yScale, float zScale)
    {
        super(text, fontSize, font, letterSpacing, alignment, x, y, z, rotX, rotY, rotZ, xScale, yScale, zScale);
        this.owner = owner;
        // owner.barColor must already be set by buildScene, or indexing it fails on null.
        setColour(owner.barColor[0], owner.barColor[1], owner.barColor[2]);
        this.fontWidth = 0.55f;
        this.edge = 0.05f;
        this.borderWidth = 0.6f;
        this.borderEdge = 0.05f;
        this.colour[0] = 1;
        this.colour[1] = 1;
        this.colour[2] = 1;
    }
}
