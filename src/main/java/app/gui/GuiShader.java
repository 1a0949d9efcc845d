/*
 * Wraps the GUI GLSL program. Position is bound to attribute slot 0, the transformation matrix
 * location is kept as a raw int, and opaque is kept as a float uniform object.
 */
package app.gui;

import android.content.Context;
import android.opengl.GLES20;

import app.shaders.ShaderIds;
import e.d.a.shaders.FloatUniform;
import e.d.a.shaders.ShaderProgram;

public class GuiShader extends ShaderProgram {

    public static int vertexShader = ShaderIds.gui_vertex_shader;
    public static int fragmentShader = ShaderIds.gui_fragment_shader;

    public int transformationMatrixLocation;

    public FloatUniform opaqueLocation;

    public GuiShader(Context context) {
        super(context, vertexShader, fragmentShader);
        opaqueLocation = new FloatUniform("opaque");
        getUniformLocations(opaqueLocation);
    }

    @Override
    public void bindAttributes() {
        // Only position is bound, so these GUI vertices carry no texture coordinates.
        GLES20.glBindAttribLocation(programId, 0, "position");
    }

    @Override
    public void getAllUniformLocations() {
        transformationMatrixLocation = GLES20.glGetUniformLocation(programId, "transformationMatrix");
    }
}
