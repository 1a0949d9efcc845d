/*
 * Builds model transforms from a translation, three axis rotations in degrees and a per-axis scale
 * using android.opengl.Matrix, and applies a 4x4 matrix to a 3D point. The two static arrays are
 * scratch space shared by every transformPoint call, so calls must not overlap across threads.
 */
package app.maths;

import android.opengl.Matrix;

import java.util.Arrays;

public class MatrixHelper
{
    public static float[] homogeneousInput = new float[4];
    public static float[] homogeneousOutput = new float[4];

    public static float[] createTransformationMatrix(float translationX, float translationY, float translationZ,
                                                     float rotationX, float rotationY, float rotationZ,
                                                     float scaleX, float scaleY, float scaleZ)
    {
        float[] matrix = new float[16];
        applyTransformation(matrix, translationX, translationY, translationZ, rotationX, rotationY, rotationZ, scaleX, scaleY, scaleZ);
        return matrix;
    }

    public static float[] applyTransformation(float[] matrix, float translationX, float translationY, float translationZ,
                                              float rotationX, float rotationY, float rotationZ,
                                              float scaleX, float scaleY, float scaleZ)
    {
        // Each call post-multiplies, giving T·Rx·Ry·Rz·S: a point is scaled first, then rotated
        // about Z, Y and X, then moved. With scale 2 and translation x 1, (1,0,0) becomes (2,0,0),
        // then (3,0,0).
        Matrix.setIdentityM(matrix, 0);
        Matrix.translateM(matrix, 0, translationX, translationY, translationZ);
        Matrix.rotateM(matrix, 0, rotationX, 1, 0, 0);
        Matrix.rotateM(matrix, 0, rotationY, 0, 1, 0);
        Matrix.rotateM(matrix, 0, rotationZ, 0, 0, 1);
        Matrix.scaleM(matrix, 0, scaleX, scaleY, scaleZ);

        return matrix;
    }

    public static float[] transformPoint(float[] point, float[] matrix)
    {
        // Only the first three elements of point are read. w is set to 1 so translation applies,
        // and the result's w is dropped without division.
        System.arraycopy(point, 0, homogeneousInput, 0, 3);
        homogeneousInput[3] = 1f;

        Matrix.multiplyMV(homogeneousOutput, 0, matrix, 0, homogeneousInput, 0);
        return Arrays.copyOf(homogeneousOutput, 3);
    }
}
