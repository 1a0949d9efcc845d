/*
 * Camera whose view comes only from lookAt, which builds the view matrix from an eye, a target and
 * an up vector, records the eye as the position, and multiplies projection by view into
 * viewProjectionMatrix. Changing fov, aspect ratio or near plane rebuilds the projection but
 * leaves viewProjectionMatrix as it was until the next lookAt. setPosition, setPositionZ and
 * updateMatrices throw UnsupportedOperationException, so code written against Camera must not call
 * them on this class.
 */
package app.camera;

import android.opengl.Matrix;

import app.util.AppUtils;

public class LookAtCamera implements Camera {
    public float positionX;
    public float positionY;
    public float positionZ;

    public float nearPlane = 0.1f;
    public float farPlane = 1000f;

    public float[] viewMatrix;
    public float[] projectionMatrix;
    public float[] viewProjectionMatrix;

    public float fov = 70f;
    public float aspectRatio; // Width divided by height

    public LookAtCamera() {
        // Starts square until setAspectRatio is called; the projection is built here because
        // lookAt multiplies by it.
        aspectRatio = (float)1 / (float)1;
        this.viewMatrix = new float[16];
        this.projectionMatrix = new float[16];
        this.viewProjectionMatrix = new float[16];
        this.updateProjectionMatrix();
    }

    public void lookAt(float[] position, float[] target, float[] up) {
        Matrix.setLookAtM(this.viewMatrix, 0, position[0], position[1], position[2], target[0], target[1], target[2], up[0], up[1], up[2]);
        this.positionX = position[0];
        this.positionY = position[1];
        this.positionZ = position[2];
        // Projection times view applies the view first to column vectors; this must follow
        // setLookAtM so the product uses the new view.
        Matrix.multiplyMM(this.viewProjectionMatrix, 0, this.projectionMatrix, 0, this.viewMatrix, 0);
    }

    @Override
    public float[] getProjectionMatrix() {
        return projectionMatrix;
    }

    @Override
    public float getFov() {
        return fov;
    }

    @Override
    public void setFov(float fov) {
        this.fov = fov;
        updateProjectionMatrix();
    }

    @Override
    public float getAspectRatio() {
        return this.aspectRatio;
    }

    @Override
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        updateProjectionMatrix();
    }

    @Override
    public void setNearPlane(float near) {
        this.nearPlane = near;
        this.updateProjectionMatrix();
    }

    @Override
    public float[] getViewProjectionMatrix() {
        return this.viewProjectionMatrix;
    }

    @Override
    public float getPositionX() {
        return this.positionX;
    }

    @Override
    public float getPositionY() {
        return this.positionY;
    }

    @Override
    public float getPositionZ() {
        return this.positionZ;
    }

    @Override
    public void setPositionZ(float positionZ) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPosition(float[] vector) {
        throw new UnsupportedOperationException();
    }

    @Override
    public float[] getPosition() {
        return new float[]{
                this.positionX,
                this.positionY,
                this.positionZ
        };
    }

    @Override
    public float[] getViewMatrix() {
        return this.viewMatrix;
    }

    @Override
    public void updateMatrices() {
        throw new UnsupportedOperationException();
    }

    public float[] getUp() {
        float[] up = new float[3];
        // Elements 1, 5 and 9 form the second row of the column-major view matrix, the camera's up
        // axis in world coordinates.
        up[0] = viewMatrix[1];
        up[1] = viewMatrix[5];
        up[2] = viewMatrix[9];
        return AppUtils.normalize(up);
    }

    public float[] getForward() {
        float[] forward = new float[3];
        // The negated third row, since the view looks down its negative Z axis.
        forward[0] = -viewMatrix[2];
        forward[1] = -viewMatrix[6];
        forward[2] = -viewMatrix[10];
        return forward;
    }

    public final void updateProjectionMatrix() {
        // With fov 70 and aspect 1, y_scale is 1/tan(35°), about 1.428, and x_scale is the same.
        double y_scale = (float) (1f / Math.tan(Math.toRadians(fov / 2.0f)));
        float x_scale = (float) y_scale / aspectRatio;
        float frustum_length = farPlane - nearPlane;
        Matrix.setIdentityM(projectionMatrix, 0);
        projectionMatrix[0] = x_scale;
        projectionMatrix[5] = (float) y_scale;
        projectionMatrix[10] = -((farPlane + nearPlane) / frustum_length);
        // Copies -z into w for the perspective divide; with near 0.1 and far 1000, element 14 is
        // about -0.2.
        projectionMatrix[11] = -1;
        projectionMatrix[14] = -((2 * nearPlane * farPlane) / frustum_length);
        projectionMatrix[15] = 0;
    }
}
