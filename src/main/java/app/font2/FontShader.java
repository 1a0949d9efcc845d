/*
 * Wraps the font GLSL program. It names the program's uniforms as typed uniform objects, binds
 * position and texture coordinates to attribute slots 0 and 1, and looks up per-light uniform
 * locations for four lights. FontShaderHolder builds one per context.
 */
package app.font2;

import android.content.Context;
import android.opengl.GLES20;

import app.shaders.ShaderIds;
import e.d.a.shaders.FloatUniform;
import e.d.a.shaders.PlainUniform;
import e.d.a.shaders.ShaderProgram;
import e.d.a.shaders.Vector2Uniform;
import e.d.a.shaders.Vector3Uniform;

/**
 * Font shader
 */

public class FontShader extends ShaderProgram {

	public static int vertexShader = ShaderIds.font_vertex_shader;
	public static int fragmentShader = ShaderIds.font_fragment_shader;

	public int[] lightPositionLocations;
	public int[] lightColorLocations;
	public int[] attenuationLocations;

	/**
	 * Field initialisers run after the super constructor returns, so these objects, and
	 * reflectivityLocation set in the constructor body, all exist before getUniformLocations
	 * receives them.
	 */
	public Vector3Uniform colorLocation = new Vector3Uniform("color");
	public PlainUniform projectionViewLocation = new PlainUniform("projectionViewMatrix");
	public PlainUniform transformationLocation = new PlainUniform("transformationMatrix");
	public FloatUniform widthLocation = new FloatUniform("width");
	public FloatUniform edgeLocation = new FloatUniform("edge");
	public FloatUniform borderWidthLocation = new FloatUniform("borderWidth");
	public FloatUniform borderEdgeLocation = new FloatUniform("borderEdge");
	public Vector2Uniform offsetLocation = new Vector2Uniform("offset");
	public Vector3Uniform outlineColorLocation = new Vector3Uniform("outlineColor");
	public FloatUniform shineDamperLocation = new FloatUniform("shineDamper");
	public Vector3Uniform cameraPositionLocation = new Vector3Uniform("cameraPosition");
	public FloatUniform reflectivityLocation;
	
	public FontShader(Context context) {
		super(context, vertexShader, fragmentShader);
		reflectivityLocation = new FloatUniform("reflectivity");
		getUniformLocations(colorLocation, projectionViewLocation, transformationLocation, widthLocation, edgeLocation,
				borderWidthLocation, borderEdgeLocation, offsetLocation, outlineColorLocation, shineDamperLocation,
				reflectivityLocation, cameraPositionLocation);
	}

	@Override
	public void bindAttributes() {
		// glBindAttribLocation takes effect only at the next link of programId, so these slots
		// hold only if this runs before linking.
		GLES20.glBindAttribLocation(programId, 0, "position");
		GLES20.glBindAttribLocation(programId, 1, "textureCoords");
	}

	@Override
	public void getAllUniformLocations() {
		lightPositionLocations = new int[4];
		lightColorLocations = new int[4];
		attenuationLocations = new int[4];
		// Each array element of a light uniform has its own location, built by index: i = 2 gives
		// "lightColor[2]".
		for (int i = 0; i < 4; i++) {
			lightPositionLocations[i] = getUniformLocation("lightPosition[" + i + "]");
			lightColorLocations[i] = getUniformLocation("lightColor[" + i + "]");
			attenuationLocations[i] = getUniformLocation("attenuation[" + i + "]");
		}
	}
}
