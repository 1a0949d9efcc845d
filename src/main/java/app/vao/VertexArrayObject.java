/*
 * Binds up to three vertex attribute buffers and an index buffer. An ID of 0 or less means that
 * buffer is absent, and its attribute is skipped. bind and unbind use the same checks, so unbind
 * disables exactly the attributes that bind enabled.
 */
package app.vao;

import android.opengl.GLES20;

/**
 * VAO holder
 */

public class VertexArrayObject implements RenderBuffer {

	public int vaoId;
	public int vertexBufferId;
	public int texCoordBufferId;
	public int normalBufferId;
	public int indexBufferId;
	public int vertexSize = 3;
	
	@Override
	public void unbind() {
		// cleanup
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
		if (vertexBufferId > 0) {
			GLES20.glDisableVertexAttribArray(0);
		}
		if (texCoordBufferId > 0) {
			GLES20.glDisableVertexAttribArray(1);
		}
		if (normalBufferId > 0) {
			GLES20.glDisableVertexAttribArray(2);
		}
	}
	
	@Override
	public void bind() {
		if (vertexBufferId > 0) {
			GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId);
			// glVertexAttribPointer captures the buffer bound just above, so binding must come
			// first. A stride of 0 means the data is tightly packed.
			GLES20.glVertexAttribPointer(0, vertexSize, GLES20.GL_FLOAT, false, 0, 0);
			GLES20.glEnableVertexAttribArray(0);
		}

		if (texCoordBufferId > 0) {
			GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, texCoordBufferId);
			GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, 0);
			GLES20.glEnableVertexAttribArray(1);
		}

		if (normalBufferId > 0) {
			GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, normalBufferId);
			// Normals also use vertexSize components, which is 3 unless the three-argument
			// constructor changes it.
			GLES20.glVertexAttribPointer(2, vertexSize, GLES20.GL_FLOAT, false, 0, 0);
			GLES20.glEnableVertexAttribArray(2);
		}
		
		if (indexBufferId > 0) {
			GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBufferId);
		}
	}
	
	public VertexArrayObject(int vaoId, int vertexBufferId, int texCoordBufferId, int normalBufferId, int indexBufferId) {
		this.vaoId = vaoId;
		this.vertexBufferId = vertexBufferId;
		this.texCoordBufferId = texCoordBufferId;
		this.normalBufferId = normalBufferId;
		this.indexBufferId = indexBufferId;
	}

	/**
	 * Position-only form: the other buffer IDs stay 0, so bind sets up attribute 0 alone.
	 */
	public VertexArrayObject(int vaoId, int vertexBufferId, int vertexSize) {
		this.vaoId = vaoId;
		this.vertexBufferId = vertexBufferId;
		this.vertexSize = vertexSize;
	}

	/**
	 * Returns vaoId, and GuiRenderer passes 4 there, which gives its quad 4 vertices.
	 */
	@Override
	public int getVertexCount() {
		return vaoId;
	}
}
