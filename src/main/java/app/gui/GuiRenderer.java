/*
 * Builds a quad spanning -1 to 1 as a two-component vertex buffer, plus the GUI shader.
 */
package app.gui;

import android.content.Context;

import app.loader.Loader;
import app.vao.RenderBuffer;
import app.vao.VertexArrayObject;

public class GuiRenderer {

	public final RenderBuffer quad;
	public GuiShader shader;

	public GuiRenderer(Context context, Loader loader) {
		float[] positions = new float[]{-1, 1, -1, -1, 1, 1, 1, -1};
		// The 4 lands in vaoId, which getVertexCount returns, so the quad reports 4 vertices, and
		// vertexSize 2 matches the x,y pairs.
		quad = new VertexArrayObject(4, loader.storeFloatData(positions), 2);
		shader = new GuiShader(context);
	}
}
