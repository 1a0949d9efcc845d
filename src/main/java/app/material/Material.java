package app.material;

import app.util.AppUtils;

/**
 * Per-object rendering settings keyed by a texture ID.
 */
public class Material
{
    // The texture ID of this material:
    public int textureId;

    // Flag to indicate that the material should be drawn using transparency:
    public boolean transparent = false;

    // Flag to allow certain materials to always appear at full brightness:
    public boolean useFakeLighting = false;

    // Flag to tell us if this object has mip maps:
    public boolean hasMipmaps = false;

    // Flag to indicate that this material will use additive draw mode:
    public boolean additive = false;

    // Misc values related to rendering:
    public float[] colour = new float[4];
    /**
     * A value of 1 means the texture is not split into an atlas grid.
     */
    public int numberOfRows = 1;
    public float scale = 1f;
    public float offsetX = 0f;
    public float offsetY = 0f;
    public float offsetZ = 0f;
    public float alpha = 1f;
    public int vertexCount;
    public float reflectivity = 0f;
    public float shineDamper = 1f;
    public boolean hasNormalMap = false;
    public float reflectionFactor = 0f;
    public boolean hasReflectionMap = false;
    public int reflectionMapId;

    public Material(int id, int colour)
    {
        this.textureId = id;
        // This replaces the zero-filled default with the converted colour components.
        this.colour = AppUtils.colorToFloats(colour);
    }

    public Material(int id)
    {
        // Colour keeps its default of four zeros here.
        this.textureId = id;
    }
}
