package app.vao;

import app.material.Material;

/**
 * combines buffer with texture
 */

public class TexturedModel {

	/**
	 * Any RenderBuffer used together with one material.
	 */
	public RenderBuffer rawModel;
	
	public Material texture;
	
	public TexturedModel(RenderBuffer model, Material texture) {
		this.rawModel = model;
		this.texture = texture;
	}
}
