package app.skybox;

import android.content.Context;
import android.opengl.GLES20;

public class SkyboxRenderer
{
    public SkyboxShader shader;

    public SkyboxRenderer(Context context)
    {
        shader = new SkyboxShader(context);
        GLES20.glUseProgram(shader.programId);
        // Bind the two cube map samplers to texture units 0 and 1:
        GLES20.glUniform1i(shader.cubeMapLocation, 0);
        GLES20.glUniform1i(shader.cubeMap2Location, 1);
        // Unbinding the program after setting samplers keeps later draws from inheriting this
        // shader by accident.
        GLES20.glUseProgram(0);
    }
}
