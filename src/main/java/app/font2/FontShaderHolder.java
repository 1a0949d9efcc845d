/*
 * Creates and keeps one FontShader for the given context.
 */
package app.font2;

import android.content.Context;

/**
 * holds font shader
 */

public class FontShaderHolder {

	public FontShader shader;
	
	public FontShaderHolder(Context context) {
		shader = new FontShader(context);
	}

}
