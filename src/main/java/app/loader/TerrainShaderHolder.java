/*
 * Builds the ModelShader and fixes its four samplers to texture units 0 to 3.
 */
package app.loader;

import android.content.Context;
import android.opengl.GLES20;

import e.d.a.shaders.ModelShader;

/**
 * Holder for the model shader
 */

public class TerrainShaderHolder {
	
	public ModelShader shader;
	
	public TerrainShaderHolder(Context context) {
		shader = new ModelShader(context);
		// Uniform setters act on the current program, so it is bound first and unbound afterwards.
		GLES20.glUseProgram(shader.programId);
		GLES20.glUniform1i(shader.modelTextureLocation, 0);
		GLES20.glUniform1i(shader.enviroMapLocation, 1);
		shader.extraMapUniform.load(2);
		shader.reflectionTextureUniform.load(3);
		GLES20.glUseProgram(0);
	}

}
