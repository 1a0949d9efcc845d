/*
 * Material built from a texture id that is always flagged as transparent.
 */
package app.scene;

import app.material.Material;

public class InvertedPlaneScene extends Material
{
    public InvertedPlaneScene(RotatingWheelScene parent, int textureId)
    {
        super(textureId);
        transparent = true;
    }
}
