/*
 * Uploads an int uniform, such as a texture unit, only when it differs from the last value sent.
 */
package e.d.a.shaders;

import android.opengl.GLES20;

public class IntUniform extends Uniform{

    public boolean loaded = false;
    public int value;

    public IntUniform(String name) {
        super(name);
    }

    public void load(int value) {
        if(!loaded || this.value != value) {
            GLES20.glUniform1i(location, value);
            loaded = true;
            this.value = value;
        }
    }
}
