/*
 * Pairs a renderable vertex buffer with its Material.
 */
package app.vao;

import app.material.Material;

/**
 * combines buffer with texture
 */

public class TexturedModel {

	public RenderBuffer rawModel;
	
	public Material material;
	
	public TexturedModel(RenderBuffer model, Material material) {
		this.rawModel = model;
		this.material = material;
	}
}
