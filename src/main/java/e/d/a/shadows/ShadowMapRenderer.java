package e.d.a.shadows;

import android.content.Context;
import android.opengl.Matrix;

public class ShadowMapRenderer {

    public float[] projectionMatrix = new float[16];
    public float[] viewMatrix = new float[16];
    public float[] lightViewMatrix = new float[16];
    public float[] projectionViewMatrix = new float[16];
    public float[] toShadowSpaceMatrix;

    public ShadowFbo shadowFbo;
    public ShadowShader shadowShader;

    /**
     * Builds the bias matrix, then the shadow shader and a 2048-square shadow framebuffer. A
     * current GL context is needed because both of those make GL calls.
     */
    public ShadowMapRenderer(Context context){


        // Maps clip space coordinates from [-1, 1] to [0, 1].
        float[] shadowBias = new float[16];
        // The translate is applied after the scale, so each coordinate v maps to 0.5v + 0.5. For
        // example, -1 becomes 0, 0 becomes 0.5 and 1 becomes 1.
        Matrix.setIdentityM(shadowBias, 0);
        Matrix.translateM(shadowBias, 0, 0.5f, 0.5f, 0.5f);
        Matrix.scaleM(shadowBias, 0, 0.5f, 0.5f, 0.5f);

        toShadowSpaceMatrix = shadowBias;
        shadowShader = new ShadowShader(context);
        new MatrixPool(projectionMatrix);
        shadowFbo = new ShadowFbo(2048, 2048);

    }
}
