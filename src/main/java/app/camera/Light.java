package app.camera;

public class Light {
    public float x;
    public float y;
    public float z;
    public float radius;
    public float intensity;
    public float falloff;
    /**
     * Defaults to red when no colour is given.
     */
    public float[] colour = {1.0f, 0.0f, 0.0f};

    public Light(float x, float y, float z, float radius, float intensity, float falloff) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.intensity = intensity;
        this.falloff = falloff;
    }

    public Light(float x, float y, float z, float radius, float intensity, float falloff, float[] colour) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.intensity = intensity;
        this.falloff = falloff;
        // Stores the caller's array as is, so later changes to it alter this light.
        this.colour = colour;
    }

    public float[] getPosition() {
        return new float[]{this.x, this.y, this.z};
    }

}
