/*
 * Declares the skybox shader program, pairing the skybox vertex and fragment shader ids with
 * ShaderProgram. It stores the uniform locations other code sets: projection and view matrices,
 * fog colour and two cube-map samplers.
 */
package app.skybox;

import android.content.Context;
import android.opengl.GLES20;

import app.shaders.ShaderIds;
import e.d.a.shaders.ShaderProgram;

public class SkyboxShader extends ShaderProgram
{
    public static int vertexShaderId3 = ShaderIds.skybox_vertex_shader;
    public static int fragmentShaderId3 = ShaderIds.skybox_fragment_shader;

    public int projectionMatrixLocation;
    public int viewMatrixLocation;
    public int cubeMapLocation;
    public int cubeMap2Location;
    public int fogColorLocation;
    public float blendFactor = 0f;

    public float[] matrix = new float[16];

    @Override
    public void bindAttributes()
    {
        // Attribute bindings take effect only at the next link, so this must run before the
        // program is linked.
        GLES20.glBindAttribLocation(programId, 0, "position");
    }

    public SkyboxShader(Context context)
    {
        super(context, vertexShaderId3, fragmentShaderId3);
    }

    @Override
    public void getAllUniformLocations()
    {
        // A name the shader does not actively use returns -1, and uniform calls at -1 are ignored.
        projectionMatrixLocation = GLES20.glGetUniformLocation(programId, "projectionMatrix");
        viewMatrixLocation = GLES20.glGetUniformLocation(programId, "viewMatrix");
        fogColorLocation = GLES20.glGetUniformLocation(programId, "fogColor");
        cubeMapLocation = GLES20.glGetUniformLocation(programId, "cubeMap");
        cubeMap2Location = GLES20.glGetUniformLocation(programId, "cubeMap2");
        GLES20.glGetUniformLocation(programId, "blendFactor");
    }
}
