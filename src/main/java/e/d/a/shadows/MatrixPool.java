/*
 * Takes a projection matrix, and its constructor allocates three 8-by-4 float arrays.
 */
package e.d.a.shadows;

public class MatrixPool {

    public MatrixPool(float[] projectionMatrix){
        float[][] view = new float[8][4];
        float[][] projection = new float[8][4];
        float[][] pvMatrix = new float[8][4];
    }
}
