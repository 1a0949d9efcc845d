/*
 * Camera whose position is set directly and whose view matrix is rebuilt from that position by
 * updateMatrices, which then multiplies projection by view into viewProjectionMatrix. Setting
 * position, fov, aspect ratio or near plane does not refresh viewProjectionMatrix, so call
 * updateMatrices after any of them before the matrix is read.
 */
package app.camera;

import android.opengl.Matrix;

/**
 * A camera that renders using a perspective projection which produces a field of view that
 * is symmetrical about the forward looking axis of the camera. When points are rendered, they
 * are scaled according to the reciprocal of the distance from the camera (i.e, objects look
 * smaller the further away they are).
 *
 */
public class PerspectiveCamera implements Camera {
    public float positionX;
    public float positionY;
    public float positionZ;

    public float nearPlane = 0.1f;
    public float farPlane = 1000f;

    public float[] viewMatrix;
    public float[] projectionMatrix;
    public float[] viewProjectionMatrix;

    public float fov = 70;

    public float aspectRatio; // Width divided by height

    public PerspectiveCamera(int width, int height) {
        // Aspect is width over height, so 1920 by 1080 gives about 1.778; a height of 0 yields a
        // float infinity or NaN rather than an exception.
        aspectRatio = (float)width / (float)height;
        viewMatrix = new float[16];
        projectionMatrix = new float[16];
        viewProjectionMatrix = new float[16];
        updateProjectionMatrix();
    }

    public final void updateProjectionMatrix() {
        double y_scale = (float) (1f / Math.tan(Math.toRadians(fov / 2.0f)));
        // Dividing by the aspect narrows x on wide screens: with fov 70 and aspect 1.778, x_scale
        // is about 1.428 / 1.778, roughly 0.803.
        float x_scale = (float) y_scale / aspectRatio;
        float frustum_length = farPlane - nearPlane;
        Matrix.setIdentityM(projectionMatrix, 0);
        projectionMatrix[0] = x_scale;
        projectionMatrix[5] = (float) y_scale;
        projectionMatrix[10] = -((farPlane + nearPlane) / frustum_length);
        // Copies -z into w for the perspective divide; element 15 is zeroed below so w carries no
        // constant term.
        projectionMatrix[11] = -1;
        projectionMatrix[14] = -((2 * nearPlane * farPlane) / frustum_length);
        projectionMatrix[15] = 0;
    }

    @Override
    public float[] getProjectionMatrix() {
        return projectionMatrix;
    }

    @Override
    public float getFov() {
        return this.fov;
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
        return viewProjectionMatrix;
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
        this.positionZ = positionZ;
    }

    @Override
    public void setPosition(float[] vector) {
        // Needs at least three elements; anything past index 2 is ignored.
        this.positionX = vector[0];
        this.positionY = vector[1];
        this.positionZ = vector[2];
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
        return viewMatrix;
    }

    public void updateMatrices() {
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.rotateM(viewMatrix, 0, -0, 0, 0, 1);
        Matrix.rotateM(viewMatrix, 0, -0, 1, 0, 0);
        Matrix.rotateM(viewMatrix, 0, -0, 0, 1, 0);
        // Translating by the negated position shifts the world opposite to the camera, so a camera
        // at z 5 sees the origin 5 units ahead along its negative Z.
        Matrix.translateM(viewMatrix, 0, -positionX, -positionY, -positionZ);// move along the position
        // Projection times view, using whatever projection the last setter built.
        Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
    }


}
