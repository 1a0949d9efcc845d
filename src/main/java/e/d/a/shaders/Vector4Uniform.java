/*
 * Uploads a four-float vector on every call, with no caching of the last value.
 */
package e.d.a.shaders;

import android.opengl.GLES20;

public class Vector4Uniform extends Uniform{

    public Vector4Uniform(String name) {
        super(name);
    }

    public void load(float[] vec){
        GLES20.glUniform4fv(location, 1, vec,0);
    }
}
