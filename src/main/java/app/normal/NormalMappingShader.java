/*
 * Wraps the normal-mapping GLSL program. It has four vertex attributes at fixed slots, keeps
 * scalar uniform locations as ints, and keeps the clip plane and height map sampler as uniform
 * objects. Each of four lights has an eye-space position, a color and an attenuation.
 * NormalMappingHolder builds it and assigns the sampler units.
 */
package app.normal;

import android.content.Context;
import android.opengl.GLES20;

import app.shaders.ShaderIds;
import e.d.a.shaders.IntUniform;
import e.d.a.shaders.ShaderProgram;
import e.d.a.shaders.Vector4Uniform;

/**
 * Shader for normal mapping
 */

public class NormalMappingShader extends ShaderProgram {

	public static int vertexShader = ShaderIds.normal_mapping_vertex_shader;
	public static int fragmentShader = ShaderIds.normal_mapping_fragment_shader;

	public int transformationMatrixLocation;
	public int projectionMatrixLocation;
	public int viewMatrixLocation;

	public int modelTextureLocation;
	public int normalMapLocation;

	public int shineDamperLocation;
	public int reflectivityLocation;
	public int useFakeLightingLocation;
	public int skyColourLocation;

	public int numberOfRowsLocation;
	public int offsetLocation;

	public int[] lightPositionEyeSpaceLocations; // position of the light in eye-space
	public int[] lightColorLocations;
	public int[] attenuationLocations;

	/**
	 * Set by a field initialiser after the super constructor, while heightMapSampler is set in the
	 * body, so both exist before getUniformLocations runs.
	 */
	public Vector4Uniform clipPlane = new Vector4Uniform("plane");
	
	public IntUniform heightMapSampler;
	
	public NormalMappingShader(Context context) {
		super(context, vertexShader, fragmentShader);
		heightMapSampler = new IntUniform("heightMap");
		super.getUniformLocations(clipPlane, heightMapSampler);
	}

	@Override
	public void bindAttributes() {
		// Slots 0 to 2 match what VertexArrayObject.bind fills: positions, texture coordinates and
		// normals. Slot 3 is the tangent.
		GLES20.glBindAttribLocation(programId, 0, "a_position");
		GLES20.glBindAttribLocation(programId, 1, "a_textureCoords");
		GLES20.glBindAttribLocation(programId, 2, "a_normal");
		GLES20.glBindAttribLocation(programId, 3, "a_tangent");
	}

	@Override
	public void getAllUniformLocations() {

		// These are plain GL locations, and a name the linked program doesn't use gives -1.
		transformationMatrixLocation = GLES20.glGetUniformLocation(programId, "transformationMatrix");
		projectionMatrixLocation = GLES20.glGetUniformLocation(programId, "projectionMatrix");
		viewMatrixLocation = GLES20.glGetUniformLocation(programId, "viewMatrix");
		shineDamperLocation = GLES20.glGetUniformLocation(programId, "shineDamper");
		reflectivityLocation = GLES20.glGetUniformLocation(programId, "reflectivity");
		GLES20.glGetUniformLocation(programId, "cameraPosition");
		useFakeLightingLocation = GLES20.glGetUniformLocation(programId, "useFakeLighting");
		skyColourLocation = GLES20.glGetUniformLocation(programId, "skyColour");
		numberOfRowsLocation = GLES20.glGetUniformLocation(programId, "numberOfRows");
		offsetLocation = GLES20.glGetUniformLocation(programId, "offset");

		GLES20.glGetUniformLocation(programId, "plane");
		// NormalMappingHolder loads these two locations with texture units 0 and 1.
		modelTextureLocation = GLES20.glGetUniformLocation(programId, "modelTexture");
		normalMapLocation = GLES20.glGetUniformLocation(programId, "normalMap");

		// There are four lights, and the three arrays are indexed alike: element i of each refers
		// to light i.
		lightPositionEyeSpaceLocations = new int[4];
		lightColorLocations = new int[4];
		attenuationLocations = new int[4];
		for (int i = 0; i < 4; i++) {
			// Each element needs its own lookup, so i = 0 gives "lightPositionEyeSpace[0]".
			lightPositionEyeSpaceLocations[i] = getUniformLocation("lightPositionEyeSpace[" + i + "]");
			lightColorLocations[i] = getUniformLocation("lightColor[" + i + "]");
			attenuationLocations[i] = getUniformLocation("attenuation[" + i + "]");
		}
	}
}
