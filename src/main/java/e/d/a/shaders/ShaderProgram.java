package e.d.a.shaders;

import android.content.Context;
import android.content.res.Resources;
import android.opengl.GLES20;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Base for GLES 2.0 programs. Subclasses supply attribute bindings and uniform lookups, which this
 * constructor calls in order.
 */
public abstract class ShaderProgram {

	
	public int programId;
	public int vertexShaderId;
	public int fragmentShaderId;

    /**
     * Loads and compiles both shaders from raw resources, links them into a
     * program and looks up the uniform locations.
     * @param context context used to open the raw resources
     * @param vertexId raw resource id of the vertex shader source
     * @param fragmentId raw resource id of the fragment shader source
     */
    public ShaderProgram(Context context, final int vertexId, final int fragmentId) {

        // Needs a current GL context on this thread; each shader id is 0 if glCreateShader failed.
        vertexShaderId = loadShader(context, GLES20.GL_VERTEX_SHADER, vertexId);
        fragmentShaderId = loadShader(context, GLES20.GL_FRAGMENT_SHADER, fragmentId);
        programId = GLES20.glCreateProgram();
        if (programId != 0) {
            // Attach both shaders to the program.
            GLES20.glAttachShader(programId, vertexShaderId);
            GLES20.glAttachShader(programId, fragmentShaderId);

        }
        
        // Must run before linking, because attribute bindings only take effect at link time.
        // Overrides run before subclass field initializers, so they must not rely on those fields.
        bindAttributes();
        
        // Link the program.
        GLES20.glLinkProgram(programId);
        
        final int[] linkStatus = new int[1];

        // Get the link status.
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linkStatus, 0);

        // If the link failed, throw with the program log.
        if (linkStatus[0] == 0) {
            String errorText = "Error: " + GLES20.glGetProgramInfoLog(programId);
            throw new RuntimeException(errorText);
        }
        
        // Uniform locations are only valid after a successful link, so this comes last.
        getAllUniformLocations();
    }

    public abstract void bindAttributes();

    public abstract void getAllUniformLocations();

    /**
     * Returns the location of the uniform with the given name.
     * @param uniformName name of the uniform in the shader source
     * @return the uniform location, or -1 if there is none
     */
    public int getUniformLocation(String uniformName) {
        return GLES20.glGetUniformLocation(programId, uniformName);
    }
    
    /**
     * Retrieves locations for each of the Uniforms passed in
     * @param uniforms uniforms whose locations are looked up and stored
     */
    public void getUniformLocations(Uniform... uniforms){
        // Throws on the first uniform that resolves to -1, including ones the GLSL compiler
        // dropped as unused. Earlier uniforms keep their new locations.
        for(Uniform uniform:uniforms)
            if((uniform.location = GLES20.glGetUniformLocation(programId, uniform.name)) == -1){
                throw new RuntimeException("No uniform variable called " + uniform.name + " found!");
            }
    }

    /**
     * Reads the shader source from a raw resource and compiles it.
     * @return the shader id, or 0 if the shader could not be created
     */
    public static int loadShader(Context context, int type, int shaderId) {

        StringBuilder vertexShaderSource = new StringBuilder();
        //BufferedReader used so that it reads it line by line.
        BufferedReader reader = null;
        InputStream inputStream;

        try {
            try {
                //Opens the shader source from its raw resource id.
                inputStream = context.getResources().openRawResource(shaderId);
                reader = new BufferedReader(new InputStreamReader(inputStream));
                String nextLine;

                //Reads the shader code line by line and appends the source to vertexShaderSource
                while ((nextLine = reader.readLine()) != null) {
                	vertexShaderSource.append(nextLine);
                	// readLine strips line endings. Without them, lines would merge, and a //
                	// comment would swallow the code after it.
                	vertexShaderSource.append("\r\n");
                }
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (Resources.NotFoundException nf) {
            throw new RuntimeException(nf);
        }

    	String source = vertexShaderSource.toString();
        
        // Create the shader.
        int shader = GLES20.glCreateShader(type);

        if (shader != 0) {
            // Pass in the shader source.
            GLES20.glShaderSource(shader, source);

            // Compile the shader.
            GLES20.glCompileShader(shader);

            // Get the compilation status.
            final int[] compileStatus = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);

            // If the compilation failed, throw with the shader log.
            if (compileStatus[0] == 0) {
                String errorText = "Error: " + GLES20.glGetShaderInfoLog(shader);
                throw new RuntimeException(errorText);
            }
        }
        
        return shader;
    }

    public void loadVector2(int location, float[] vec) {
        GLES20.glUniform2fv(location, 1, vec, 0);
    }

    /**
     * GLSL booleans are set with a float: 1 for true, 0 for false.
     */
    public void loadBoolean(int location, boolean value) {
        GLES20.glUniform1f(location, value ? 1f : 0f);
    }

    public void loadMatrix(int location, float[] matrix) {
        // Expects column-major 4x4 matrices and does not transpose them.
        GLES20.glUniformMatrix4fv(location, 1, false, matrix, 0);
    }

    public void loadVector3(int location, float[] vec){
        GLES20.glUniform3fv(location, 1, vec, 0);
    }
}
