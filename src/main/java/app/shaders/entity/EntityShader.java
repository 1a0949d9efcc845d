/*
 * Shader program for animated entities, built from the animated_entity vertex and fragment pair.
 * bindAttributes fixes vertex attribute slots to input names, and getAllUniformLocations looks up
 * uniforms, filling per-index location arrays for four lights and fifty joint transforms that stay
 * null until it runs.
 */
package app.shaders.entity;

import android.content.Context;
import android.opengl.GLES20;

import app.shaders.ShaderIds;
import e.d.a.shaders.ShaderProgram;

public class EntityShader extends ShaderProgram
{
    public int[] lightPositionLocations;
    public int[] lightColourLocations;
    public int[] attenuationLocations;
    public int[] jointTransformLocations;
    /**
     * Static and not final, so reassigning them changes the sources of every EntityShader
     * constructed afterwards.
     */
    public static int vertexShaderId2 = ShaderIds.animated_entity_vertex;
    public static int fragmentShaderId2 = ShaderIds.animated_entity_fragment;

    @Override
    public void bindAttributes()
    {
        // glBindAttribLocation only takes effect at the next link, so this must run before the
        // program is linked; slot 3 is left unbound here.
        GLES20.glBindAttribLocation(programId, 0, "a_position");
        GLES20.glBindAttribLocation(programId, 1, "a_textureCoords");
        GLES20.glBindAttribLocation(programId, 2, "a_normal");
        GLES20.glBindAttribLocation(programId, 4, "a_jointIndices");
        GLES20.glBindAttribLocation(programId, 5, "a_weights");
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
        GLES20.glGetUniformLocation(programId, "useFakeLighting");

        GLES20.glGetUniformLocation(programId, "skyColour");
        GLES20.glGetUniformLocation(programId, "numberOfRows");
        GLES20.glGetUniformLocation(programId, "offset");
        GLES20.glGetUniformLocation(programId, "plane");

        lightPositionLocations = new int[4];
        lightColourLocations = new int[4];
        attenuationLocations = new int[4];
        for (int i = 0; i < 4; i++) {
            // Builds names such as lightPosition[0]; they must match the shader's array names
            // exactly, and index i of each array belongs to light i.
            lightPositionLocations[i] = getUniformLocation("lightPosition[" + i + "]");
            lightColourLocations[i] = getUniformLocation("lightColor[" + i + "]");
            attenuationLocations[i] = getUniformLocation("attenuation[" + i + "]");
        }

        jointTransformLocations = new int[50];
        for (int i = 0; i < 50; i++) {
            jointTransformLocations[i] = getUniformLocation("jointTransforms[" + i + "]");
        }

    }

    public EntityShader(Context context) {
        super(context, vertexShaderId2, fragmentShaderId2);
    }
}
