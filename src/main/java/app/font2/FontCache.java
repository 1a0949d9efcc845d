package app.font2;

import android.content.Context;

import app.font.Font;
import app.font.Sprite;
import app.loader.Loader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * holds the font shader, the loader and the sprites of each font
 */

public class FontCache {
	
	public FontShaderHolder shaderHolder;
	public Loader loader;
	/**
	 * Starts empty; the sprite list for each font is kept under that font as key.
	 */
	public Map<Font, List<Sprite>> glyphMap = new HashMap<>();
	
	public FontCache(Context context, Loader loader) {
		shaderHolder = new FontShaderHolder(context);
		this.loader = loader;
	}

}
