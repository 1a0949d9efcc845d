/*
 * Uploads a boolean uniform as 1f or 0f, skipping the GL call when the same value was already
 * sent.
 */
package e.d.a.shaders;

import android.opengl.GLES20;

public class BooleanUniform extends Uniform{

    public boolean loaded = false;
    public boolean value;

    public BooleanUniform(String name) {
        super(name);
    }

    public void load(boolean value){
        if(!loaded || this.value != value) {
            GLES20.glUniform1f(location, value ? 1f : 0f);
            loaded = true;
            this.value = value;
        }
    }
}
