/*
 * Creates a framebuffer whose only attachment is a width-by-height depth texture, for rendering a
 * shadow map. It saves the current viewport first. At the end it rebinds the default framebuffer
 * and restores that viewport, so later drawing is unaffected. A current GL context is needed when
 * it is constructed.
 */
package e.d.a.shadows;

import android.opengl.GLES20;

public class ShadowFbo {

    public int fboId;
    public int textureId;

    public int[] viewport = new int[4];
    public final int width;
    public final int height;

    public ShadowFbo(int width, int height){

        this.width = width;
        this.height = height;
        // The current viewport, restored at the end.
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);

        int[] buf = new int[1];
        // Binding the framebuffer now makes the attachment call below apply to it.
        GLES20.glGenFramebuffers(1,buf,0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, buf[0]);
        fboId = buf[0];

        // Depth texture that receives the shadow map.
        buf = new int[1];
        GLES20.glGenTextures(1, buf,0);
        // This local shadows the field, which gets the same id on the next line.
        int textureId = buf[0];
        this.textureId = textureId;
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // A null data pointer only reserves storage, with depth kept as 16-bit unsigned values.
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D,
            0,
            GLES20.GL_DEPTH_COMPONENT,
            width,
            height,
            0,
            GLES20.GL_DEPTH_COMPONENT,
            GLES20.GL_UNSIGNED_SHORT,
            null
        );

        // Linear filtering when the depth map is sampled.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Depth is the only attachment, so rendering into this framebuffer writes depth alone.
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER,
            GLES20.GL_DEPTH_ATTACHMENT,
            GLES20.GL_TEXTURE_2D,
            textureId,
            0
        );

        // Without this, later draws would still land in the shadow framebuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);

    }
}
