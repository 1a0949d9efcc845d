/*
 * Wraps the PBR GLSL program. It uses four attribute slots, keeps scalar uniform locations as
 * ints, and keeps the clip plane plus the roughness and metallic samplers as uniform objects. Each
 * of four lights has an eye-space position, a world-space position, a color and an attenuation.
 * PbrShaderHolder assigns its four samplers to texture units.
 */
package app.pbr;

import android.content.Context;
import android.opengl.GLES20;

import app.shaders.ShaderIds;
import e.d.a.shaders.IntUniform;
import e.d.a.shaders.ShaderProgram;
import e.d.a.shaders.Vector4Uniform;

/**
 * Shader with PBR properties
 */

public class PbrShader extends ShaderProgram {

	public static int vertexShader = ShaderIds.pbr_vertex_shader;
	public static int fragmentShader = ShaderIds.pbr_fragment_shader;

	public int transformationMatrixLocation;
	public int projectionMatrixLocation;
	public int viewMatrixLocation;

	public int modelTextureLocation;
	public int normalMapLocation;

	public int shineDamperLocation;
	public int reflectivityLocation;
	public int cameraPositionLocation;
	public int useFakeLightingLocation;
	public int skyColourLocation;

	public int numberOfRowsLocation;
	public int offsetLocation;

	// position of the light in eye-space
    public int[] lightPositionEyeSpaceLocations;
    public int[] lightPositionWorldSpaceLocations;
	public int[] lightColorLocations;
	public int[] attenuationLocations;

	public Vector4Uniform clipPlane = new Vector4Uniform("plane");
	
	/**
	 * roughnessMapSampler is built by a field initialiser and metallicMapSampler in the
	 * constructor body, so both are set when getUniformLocations runs.
	 */
	public IntUniform roughnessMapSampler = new IntUniform("roughnessMap");
	public IntUniform metallicMapSampler;
	
	public PbrShader(Context context) {
		super(context, vertexShader, fragmentShader);
		metallicMapSampler = new IntUniform("metallicMap");
		super.getUniformLocations(clipPlane, roughnessMapSampler, metallicMapSampler);
	}

	@Override
	public void bindAttributes() {
		// GL applies attribute bindings only when the program links. Slot 3 carries tangents.
		GLES20.glBindAttribLocation(programId, 0, "a_position");
		GLES20.glBindAttribLocation(programId, 1, "a_textureCoords");
		GLES20.glBindAttribLocation(programId, 2, "a_normal");
		GLES20.glBindAttribLocation(programId, 3, "a_tangent");
	}

	@Override
	public void getAllUniformLocations() {

		// These are plain GL int locations, and a name the linked program doesn't use yields -1.
		transformationMatrixLocation = GLES20.glGetUniformLocation(programId, "transformationMatrix");
		projectionMatrixLocation = GLES20.glGetUniformLocation(programId, "projectionMatrix");
		viewMatrixLocation = GLES20.glGetUniformLocation(programId, "viewMatrix");
		shineDamperLocation = GLES20.glGetUniformLocation(programId, "shineDamper");
		reflectivityLocation = GLES20.glGetUniformLocation(programId, "reflectivity");
		cameraPositionLocation = GLES20.glGetUniformLocation(programId, "cameraPosition");
		useFakeLightingLocation = GLES20.glGetUniformLocation(programId, "useFakeLighting");
		skyColourLocation = GLES20.glGetUniformLocation(programId, "skyColour");
		numberOfRowsLocation = GLES20.glGetUniformLocation(programId, "numberOfRows");
		offsetLocation = GLES20.glGetUniformLocation(programId, "offset");

		// The result is not stored; the constructor looks up clipPlane's "plane" location.
		GLES20.glGetUniformLocation(programId, "plane");
		// PbrShaderHolder gives these two locations texture units 0 and 1.
		modelTextureLocation = GLES20.glGetUniformLocation(programId, "modelTexture");
		normalMapLocation = GLES20.glGetUniformLocation(programId, "normalMap");

		// There are four lights, and the four arrays share indices, so element i of each describes
		// light i.
		lightPositionEyeSpaceLocations = new int[4];
        lightPositionWorldSpaceLocations = new int[4];
        lightColorLocations = new int[4];
		attenuationLocations = new int[4];
		for (int i = 0; i < 4; i++) {
			// Eye-space and world-space positions are separate uniforms, so both arrays are filled
			// for each light: i = 3 gives "lightPositionWorldSpace[3]".
			lightPositionEyeSpaceLocations[i] = getUniformLocation("lightPositionEyeSpace[" + i + "]");
            lightPositionWorldSpaceLocations[i] = getUniformLocation("lightPositionWorldSpace[" + i + "]");
            lightColorLocations[i] = getUniformLocation("lightColor[" + i + "]");
			attenuationLocations[i] = getUniformLocation("attenuation[" + i + "]");
		}
	}
}
