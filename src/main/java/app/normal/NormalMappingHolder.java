/*
 * Builds the NormalMappingShader and fixes its model, normal and height map samplers to texture
 * units 0, 1 and 2.
 */
package app.normal;

import android.content.Context;
import android.opengl.GLES20;

/**
 * normal shader holder
 */

public class NormalMappingHolder {
	
	public NormalMappingShader shader;

	public NormalMappingHolder(Context context) {

		shader = new NormalMappingShader(context);
		// glUniform1i applies to the bound program.
		GLES20.glUseProgram(shader.programId);
		GLES20.glUniform1i(shader.modelTextureLocation, 0);
		GLES20.glUniform1i(shader.normalMapLocation, 1);
		shader.heightMapSampler.load(2);
		
		GLES20.glUseProgram(0);

	}

}
