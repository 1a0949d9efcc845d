/*
 * Builds the main model shader program and records where each of its uniforms lives. The base
 * constructor compiles, binds attributes, links and calls getAllUniformLocations, which fills the
 * plain int location fields and three four-slot light arrays. The Uniform objects are looked up
 * afterwards in this constructor, and a missing one makes it throw. A plain int location that is
 * not found stays -1, and GL ignores uploads to -1.
 */
package e.d.a.shaders;

import android.content.Context;
import android.opengl.GLES20;

import app.shaders.ShaderIds;

public class ModelShader extends ShaderProgram {

    /**
     * Static, so the constructor can pass them to super before any instance field exists.
     */
    public static int vertexShaderResource = ShaderIds.vertex_shader;
    public static int fragmentShaderResource = ShaderIds.fragment_shader;

    //Uniform variables
    public int transformationMatrixLocation;
    public int projectionMatrixLocation;
    public int viewMatrixLocation;
    public int shineDamperLocation;
    public int reflectivityLocation;
    public int cameraPositionLocation;
    public int useFakeLightingLocation;
    public int skyColourLocation;
    public int numberOfRowsLocation;
    public int offsetLocation;
    public int modelTextureLocation;
    public int enviroMapLocation;
    public int reflectRefractFactorLocation;
    public int environmentColourFactorLocation;

    /**
     * These initializers run only after super returns, so getAllUniformLocations cannot reach
     * these objects, and their lookup has to stay in the constructor body.
     */
    public Vector4Uniform modelColorUniform = new Vector4Uniform("modelColor");
    public IntUniform extraMapUniform = new IntUniform("extraMap");
    public BooleanUniform usesExtraMapUniform = new BooleanUniform("usesExtraMap");
    public BooleanUniform hasReflectedFaceUniform = new BooleanUniform("hasReflectedFace");
    public IntUniform reflectionTextureUniform = new IntUniform("reflectionTexture");
    public Vector4Uniform planeUniform = new Vector4Uniform("plane");
    public FloatUniform reflectionFactorUniform = new FloatUniform("reflectionFactor");
    /**
     * These fields have no initializers, so the values that getAllUniformLocations writes during
     * super survive. Giving them an initializer would overwrite those values once super returns.
     */
    public int[] lightPositionLocations;
    public int[] lightColorLocations;
    public int[] attenuationLocations;

    /**
     * Creates the model shader from its raw resources and looks up the
     * locations of its uniform objects.
     * @param context context used to open the raw resources
     */
    public ModelShader(Context context) {
        super(context, vertexShaderResource, fragmentShaderResource);
        // Each name must exist in the linked program, or a RuntimeException names the missing
        // uniform.
        getUniformLocations(
                modelColorUniform,
                extraMapUniform,
                usesExtraMapUniform,
                hasReflectedFaceUniform,
                reflectionTextureUniform,
                planeUniform,
                reflectionFactorUniform
        );
    }

    /**
     * Bind values from the shader code to values in this program.
     */
    @Override
    public void bindAttributes() {
        // Runs before linking, so these indexes 0, 1 and 2 are the ones vertex data must be bound
        // to.
        GLES20.glBindAttribLocation(programId, 0, "a_position");
        GLES20.glBindAttribLocation(programId, 1, "a_textureCoords");
        GLES20.glBindAttribLocation(programId, 2, "a_normal");
    }

    /**
     * This method stores all the variable locations to make method calls
     * quicker.
     */
    @Override
    public void getAllUniformLocations() {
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
        modelTextureLocation = GLES20.glGetUniformLocation(programId, "modelTexture");
        enviroMapLocation = GLES20.glGetUniformLocation(programId, "enviroMap");
        reflectRefractFactorLocation = GLES20.glGetUniformLocation(programId, "reflectRefractFactor");
        environmentColourFactorLocation = GLES20.glGetUniformLocation(programId, "environmentColourFactor");

        // Room for four lights, one location per array element.
        lightPositionLocations = new int[4];
        lightColorLocations  = new int[4];
        attenuationLocations = new int[4];

        for (int i = 0; i < 4; i++) {
            // Builds element names such as "lightPosition[2]" and looks each one up separately.
            lightPositionLocations[i] = getUniformLocation("lightPosition[" + i + "]");
            lightColorLocations[i]    = getUniformLocation("lightColor[" + i + "]");
            attenuationLocations[i]   = getUniformLocation("attenuation[" + i + "]");
        }
    }
}
