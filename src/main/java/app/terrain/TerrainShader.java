/*
 * Declares the terrain shader program on top of ShaderProgram, binding three vertex attributes and
 * resolving uniform locations by name. It keeps the locations of five texture samplers, the
 * shadow-map sampler and per-light arrays for four light slots, which other code reads to upload
 * values.
 */
package app.terrain;

import android.content.Context;
import android.opengl.GLES20;

import app.shaders.ShaderIds;
import e.d.a.shaders.ShaderProgram;

public class TerrainShader extends ShaderProgram
{
    public static int vertexShaderId4 = ShaderIds.terrain_vertex_shader;
    public static int fragmentShaderId4 = ShaderIds.terrain_fragment_shader;

    public int backgroundTextureLocation;
    public int rTextureLocation;
    public int gTextureLocation;
    public int bTextureLocation;
    public int blendMapLocation;
    public int[] lightPositionLocations;
    public int[] lightColourLocations;
    public int[] attenuationLocations;

    public int shadowMapLocation;

    public TerrainShader(Context context)
    {
        super(context, vertexShaderId4, fragmentShaderId4);
    }

    @Override
    public void bindAttributes()
    {
        // Indices 0, 1 and 2 must match the attribute slots used when terrain vertex data is set
        // up, and they only take effect at the next link.
        GLES20.glBindAttribLocation(programId, 0, "a_position");
        GLES20.glBindAttribLocation(programId, 1, "a_textureCoords");
        GLES20.glBindAttribLocation(programId, 2, "a_normal");
    }

    @Override
    public void getAllUniformLocations()
    {
        GLES20.glGetUniformLocation(programId, "transformationMatrix");
        GLES20.glGetUniformLocation(programId, "projectionMatrix");
        GLES20.glGetUniformLocation(programId, "viewMatrix");

        GLES20.glGetUniformLocation(programId, "shineDamper");
        GLES20.glGetUniformLocation(programId, "reflectivity");

        GLES20.glGetUniformLocation(programId, "cameraPosition");
        GLES20.glGetUniformLocation(programId, "skyColour");
        GLES20.glGetUniformLocation(programId, "plane");

        // Sampler locations are kept so that each sampler can be given a texture unit once after
        // linking.
        backgroundTextureLocation = GLES20.glGetUniformLocation(programId, "backgroundTexture");
        rTextureLocation = GLES20.glGetUniformLocation(programId, "rTexture");
        gTextureLocation = GLES20.glGetUniformLocation(programId, "gTexture");
        bTextureLocation = GLES20.glGetUniformLocation(programId, "bTexture");
        blendMapLocation = GLES20.glGetUniformLocation(programId, "blendMap");

        // Each array element is looked up by its own name, such as "lightPosition[2]", giving four
        // locations per array; an element the shader does not use yields -1.
        lightPositionLocations = new int[4];
        lightColourLocations = new int[4];
        attenuationLocations = new int[4];
        for (int i = 0; i < 4; i++)
        {
            lightPositionLocations[i] = getUniformLocation("lightPosition[" + i + "]");
            lightColourLocations[i] = getUniformLocation("lightColor[" + i + "]");
            attenuationLocations[i] = getUniformLocation("attenuation[" + i + "]");
        }

        GLES20.glGetUniformLocation(programId, "toShadowMapSpace");
        // The shadow-map sampler location is kept so a texture unit can be assigned to it.
        shadowMapLocation = GLES20.glGetUniformLocation(programId, "shadowMap");
    }
}
