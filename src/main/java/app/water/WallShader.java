/*
 * Declares the wall shader program. It binds the same three vertex attributes as the terrain
 * shader and looks up matrix, camera, sky colour, texture sampler, shadow, size and four-slot
 * light uniform locations by name. Two more uniforms, an environment-map sampler and an
 * environment colour factor, are held as uniform objects and resolved through the base class after
 * construction. WallShaderProgram reads these locations to assign sampler units.
 */
package app.water;

import android.content.Context;
import android.opengl.GLES20;

import app.shaders.ShaderIds;
import e.d.a.shaders.FloatUniform;
import e.d.a.shaders.IntUniform;
import e.d.a.shaders.ShaderProgram;

public class WallShader extends ShaderProgram
{
    public static int vertexShaderId5 = ShaderIds.wall_vertex_shader;
    public static int fragmentShaderId5 = ShaderIds.wall_fragment_shader;

    public int transformationMatrixLocation;
    public int projectionMatrixLocation;
    public int viewMatrixLocation;

    public int backgroundTextureLocation;
    public int rTextureLocation;
    public int gTextureLocation;
    public int bTextureLocation;
    public int blendMapLocation;
    public int[] lightPositionLocations;
    public int[] lightColourLocations;
    public int[] attenuationLocations;

    public int skyColourLocation;
    public int cameraPositionLocation;

    public int toShadowMapSpaceLocation;
    public int shadowMapLocation;

    public int sizeLocation;

    public FloatUniform environmentColourFactor;
    public IntUniform enviroMapSampler;

    public WallShader(Context context)
    {
        super(context, vertexShaderId5, fragmentShaderId5);

        // Java runs super(...) before this body, so these uniform objects exist only after the
        // base constructor returns and are resolved here rather than in getAllUniformLocations.
        enviroMapSampler = new IntUniform("enviroMap");

        environmentColourFactor = new FloatUniform("environmentColourFactor");

        super.getUniformLocations(enviroMapSampler, environmentColourFactor);
    }

    @Override
    public void bindAttributes()
    {
        // Slots 0 to 2 must match the wall's vertex data layout, and the binding must happen
        // before linking.
        GLES20.glBindAttribLocation(programId, 0, "a_position");
        GLES20.glBindAttribLocation(programId, 1, "a_textureCoords");
        GLES20.glBindAttribLocation(programId, 2, "a_normal");
    }

    @Override
    public void getAllUniformLocations()
    {
        transformationMatrixLocation = GLES20.glGetUniformLocation(programId, "transformationMatrix");
        projectionMatrixLocation = GLES20.glGetUniformLocation(programId, "projectionMatrix");
        viewMatrixLocation = GLES20.glGetUniformLocation(programId, "viewMatrix");

        GLES20.glGetUniformLocation(programId, "shineDamper");
        GLES20.glGetUniformLocation(programId, "reflectivity");

        cameraPositionLocation = GLES20.glGetUniformLocation(programId, "cameraPosition");
        skyColourLocation = GLES20.glGetUniformLocation(programId, "skyColour");

        backgroundTextureLocation = GLES20.glGetUniformLocation(programId, "backgroundTexture");
        rTextureLocation = GLES20.glGetUniformLocation(programId, "rTexture");
        gTextureLocation = GLES20.glGetUniformLocation(programId, "gTexture");
        bTextureLocation = GLES20.glGetUniformLocation(programId, "bTexture");
        blendMapLocation = GLES20.glGetUniformLocation(programId, "blendMap");

        lightPositionLocations = new int[4];
        lightColourLocations = new int[4];
        attenuationLocations = new int[4];
        for (int i = 0; i < 4; i++)
        {
            // Four light slots, each element looked up by its indexed name; missing or inactive
            // names give -1.
            lightPositionLocations[i] = getUniformLocation("lightPosition[" + i + "]");
            lightColourLocations[i] = getUniformLocation("lightColor[" + i + "]");
            attenuationLocations[i] = getUniformLocation("attenuation[" + i + "]");
        }

        // Shadow matrix and shadow-map sampler; WallShaderProgram assigns the sampler texture unit
        // 5.
        toShadowMapSpaceLocation = GLES20.glGetUniformLocation(programId, "toShadowMapSpace");
        shadowMapLocation = GLES20.glGetUniformLocation(programId, "shadowMap");

        // Location of the size uniform, kept for later uploads.
        sizeLocation = GLES20.glGetUniformLocation(programId, "size");
    }
}
