/*
 * Creates the wall shader and gives each of its samplers a fixed texture unit once, units 0 to 6,
 * so draw code must bind textures to the matching units.
 */
package app.water;

import android.content.Context;
import android.opengl.GLES20;

public class WallShaderProgram
{
    public WallShader shader;

    public WallShaderProgram(Context context)
    {
        shader = new WallShader(context);
        // glUniform calls only affect the program in use, so it is bound around the assignments
        // and then released.
        GLES20.glUseProgram(shader.programId);
        // Bind each texture sampler to its texture unit:
        GLES20.glUniform1i(shader.backgroundTextureLocation, 0);
        GLES20.glUniform1i(shader.rTextureLocation, 1);
        GLES20.glUniform1i(shader.gTextureLocation, 2);
        GLES20.glUniform1i(shader.bTextureLocation, 3);
        GLES20.glUniform1i(shader.blendMapLocation, 4);
        GLES20.glUniform1i(shader.shadowMapLocation, 5);
        shader.enviroMapSampler.load(6);
        GLES20.glUseProgram(0);
    }
}
