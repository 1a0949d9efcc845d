/*
 * Builds the PbrShader and fixes its model, normal, roughness and metallic samplers to texture
 * units 0 to 3.
 */
package app.pbr;

import android.content.Context;
import android.opengl.GLES20;

/**
 * PBR shader holder
 */

public class PbrShaderHolder {
	
	public PbrShader shader;

	public PbrShaderHolder(Context context) {

		shader = new PbrShader(context);
		// The program is bound first because sampler values are set on the current program.
		GLES20.glUseProgram(shader.programId);
		GLES20.glUniform1i(shader.modelTextureLocation, 0);
		GLES20.glUniform1i(shader.normalMapLocation, 1);
		shader.roughnessMapSampler.load(2);
		shader.metallicMapSampler.load(3);
		
		GLES20.glUseProgram(0);

	}

}
