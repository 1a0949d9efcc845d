/*
 * Contract for a camera: its position, a view matrix, a projection driven by field of view, aspect
 * ratio and near plane, and their product as a view-projection matrix, all as float arrays.
 */
package app.camera;

public interface Camera {
    float getPositionX();
    float getPositionY();
    float getPositionZ();

    void setPosition(float[] vector);

    void setPositionZ(float FLOAT);

    float[] getPosition();

    float[] getViewMatrix();
    void updateMatrices();// updates viewProjectionMatrix

    float getFov();
    void setFov(float fov);

    float getAspectRatio();
    void setAspectRatio(float aspectRatio);

    void setNearPlane(float near);
    float[] getProjectionMatrix();

    float[] getViewProjectionMatrix(); // combine view matrix & projection matrix
}
