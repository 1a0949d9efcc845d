/*
 * Point light holding a position, an RGB colour and attenuation coefficients.
 */
package app.camera;

public class Light {
    public float x;
    public float y;
    public float z;
    public float red;
    public float green;
    public float blue;
    /**
     * Constant, linear and quadratic attenuation; {1, 0, 0}, no fall-off, when none is given.
     */
    public float[] attenuation = {1.0f, 0.0f, 0.0f};

    public Light(float x, float y, float z, float red, float green, float blue) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Stores the caller's attenuation array itself, not a copy, so later writes to that array
     * change this light.
     */
    public Light(float x, float y, float z, float red, float green, float blue, float[] attenuation) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.attenuation = attenuation;
    }

    /**
     * Returns a new array on each call; writing into it does not move the light.
     */
    public float[] getPosition() {
        return new float[]{this.x, this.y, this.z};
    }

}
