/*
 * Uploads a float uniform, and skips the GL call once the same value has already been sent.
 */
package e.d.a.shaders;

import android.opengl.GLES20;

public class FloatUniform extends Uniform{

    public boolean loaded = false;
    public float value;

    public FloatUniform(String name) {
        super(name);
    }

    public void load(float value){
        if(!loaded || this.value != value) {
            GLES20.glUniform1f(location, value);
            loaded = true;
            this.value = value;
        }
    }
}
