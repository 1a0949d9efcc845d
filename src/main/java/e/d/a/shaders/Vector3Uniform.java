/*
 * Uploads a three-float vector uniform. It compares by content with Arrays.equals and calls GL
 * only on first use or when a component differs.
 */
package e.d.a.shaders;

import android.opengl.GLES20;

import java.util.Arrays;

public class Vector3Uniform extends Uniform{

    public boolean loaded = false;
    public float[] value = new float[3];

    public Vector3Uniform(String name) {
        super(name);
    }

    public void load(float[] value){
        if(!loaded || !Arrays.equals(value, this.value)) {
            this.value = value;
            loaded = true;
            GLES20.glUniform3fv(location, 1, value,0);
        }
    }
}
