/*
 * Compiles and links the shader program used to render shadows. The base constructor binds
 * position to index 0 and textureCoords to index 1 before linking. It then queries the
 * numberOfRows, mvpMatrix and offset uniforms.
 */
package e.d.a.shadows;

import android.content.Context;
import android.opengl.GLES20;

import app.shaders.ShaderIds;
import e.d.a.shaders.ShaderProgram;

public class ShadowShader extends ShaderProgram {

    public static int vertexShaderResource = ShaderIds.shadow_vertex_shader;
    public static int fragmentShaderResource = ShaderIds.shadow_fragment_shader;

    /**
     * Creates the shadow shader from its raw resources.
     *
     * @param context context used to open the raw resources
     */
    public ShadowShader(Context context) {
        super(context, vertexShaderResource, fragmentShaderResource);
    }

    @Override
    public void bindAttributes() {
        // These indexes are the vertex attribute slots that mesh data must use when drawing with
        // this program.
        int a_position = 0;
        int a_texCoord = 1;
        GLES20.glBindAttribLocation(programId, a_position, "position");
        GLES20.glBindAttribLocation(programId, a_texCoord, "textureCoords");
    }

    @Override
    public void getAllUniformLocations() {
        // The returned locations are not stored anywhere.
        GLES20.glGetUniformLocation(programId, "numberOfRows");
        GLES20.glGetUniformLocation(programId, "mvpMatrix");
        GLES20.glGetUniformLocation(programId, "offset");
    }
}
