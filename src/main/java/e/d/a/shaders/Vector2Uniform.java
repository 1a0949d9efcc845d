/*
 * Holds a name, a loaded flag and a two-float value, but has no load method.
 */
package e.d.a.shaders;

public class Vector2Uniform extends Uniform{

    public boolean loaded = false;
    public float[] value = new float[2];

    public Vector2Uniform(String name) {
        super(name);
    }
}
