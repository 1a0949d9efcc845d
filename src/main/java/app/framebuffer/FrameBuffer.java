/*
 * Creates an OpenGL ES framebuffer object of a fixed size and attaches colour and depth storage
 * chosen by a set of flags. The constructor generates the framebuffer and binds it. It then lets
 * addAttachments create and attach each requested texture or renderbuffer, checks completeness and
 * unbinds, so the default framebuffer is current again afterwards. Callers later bind it to render
 * into it and read the colour result through textureId. setViewport switches drawing back to the
 * default framebuffer with the stored viewport.
 */
package app.framebuffer;

import android.opengl.GLES20;
import android.opengl.GLES30;

public class FrameBuffer
{
    /**
     * GL name of the framebuffer object, written once in the constructor.
     */
    public int frameBufferId;
    /**
     * Viewport rectangle as x, y, width, height, passed in that order to glViewport by
     * setViewport.
     */
    public int[] viewport = new int[4];

    public int width;
    public int height;

    /**
     * Name of the colour texture; it is only set when the colourTexture flag is on and otherwise
     * stays 0.
     */
    public int textureId;

    public Attachments attachments;

    /**
     * Flags selecting which attachments to create. Several may be combined, but flags sharing an
     * attachment point replace one another, and the later block in addAttachments wins:
     * colourTexture plus colourBuffer leaves the renderbuffer at colour attachment 0.
     */
    public static class Attachments
    {
        public boolean colourTexture;
        public boolean depthTexture;
        public boolean colourBuffer;
        public boolean multisampleColourBuffer;
        public boolean depthBuffer;
        public boolean multisampleDepthBuffer;
    }

    public FrameBuffer(int width, int height, Attachments attachments)
    {
        // Width and height must be set before addAttachments, which sizes every texture and
        // renderbuffer from them.
        this.width = width;
        this.height = height;

        final int[] tmp = new int[1];
        GLES20.glGenFramebuffers(1, tmp, 0);
        frameBufferId = tmp[0];

        // Attachments go to whatever framebuffer is bound, so this binding must come before
        // addAttachments.
        bindFrameBuffer();
        addAttachments(attachments);

        // An incomplete framebuffer makes the constructor throw with the raw GL status code.
        // Examples are one with no attachments, or a single-sample colour texture combined with a
        // four-sample depth buffer.
        int fbStatus = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (fbStatus != GLES20.GL_FRAMEBUFFER_COMPLETE)
        {
            throw new RuntimeException("Framebuffer is not complete " + fbStatus);
        }

        unbindFrameBuffer();

        // Stored only after the completeness check has passed.
        this.attachments = attachments;
    }

    /**
     * Requires this framebuffer to be bound and width and height to be set. It creates one GL
     * object per enabled flag in a fixed order and attaches each to the bound framebuffer.
     */
    public final void addAttachments(Attachments attachments)
    {
        int[] tmp = new int[1];

        // Create a colour texture attachment:
        if (attachments.colourTexture)
        {
            GLES20.glGenTextures(1, tmp, 0);
            final int texture = tmp[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            // Null data allocates RGBA storage of width by height without uploading pixels.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                    GLES20.GL_UNSIGNED_BYTE, null);
            // Linear filtering with no mipmap mode keeps the texture complete, since only level 0
            // exists.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            // The attachment refers to the texture by name, so unbinding it from the texture unit
            // just before has no effect on the attachment.
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, texture, 0);

            textureId = texture;
        }

        // Create a depth texture attachment:
        if (attachments.depthTexture)
        {
            GLES20.glGenTextures(1, tmp, 0);
            final int texture = tmp[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            // Uses a 32-bit float depth format from GLES30 with GL_FLOAT data, so an OpenGL ES 3.0
            // context is needed.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES30.GL_DEPTH_COMPONENT32F, width, height, 0, GLES20.GL_DEPTH_COMPONENT,
                    GLES20.GL_FLOAT, null);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_TEXTURE_2D, texture, 0);
        }

        // Create a colour render buffer:
        if (attachments.colourBuffer)
        {
            // createRenderBuffer only generates a name; storage is allocated by the
            // glRenderbufferStorage call below.
            int renderBuffer = createRenderBuffer();
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderBuffer);
            GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_RGBA4, width, height);
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
            GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_RENDERBUFFER, renderBuffer);
        }

        // Create a colour render buffer with multi-sampling enabled:
        if (attachments.multisampleColourBuffer)
        {
            int renderBuffer = createRenderBuffer();
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderBuffer);
            // Four samples per pixel. A multisampled renderbuffer cannot be sampled as a texture,
            // and all attachments must share the same sample count.
            GLES30.glRenderbufferStorageMultisample(GLES20.GL_RENDERBUFFER, 4, GLES20.GL_RGBA4, width, height);
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
            GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_RENDERBUFFER, renderBuffer);
        }

        // Create a depth render buffer:
        if (attachments.depthBuffer)
        {
            int renderBuffer = createRenderBuffer();
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderBuffer);
            // A 16-bit depth renderbuffer, usable for depth testing but not readable as a texture.
            GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
            GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT,
                    GLES20.GL_RENDERBUFFER, renderBuffer);
        }

        // Create a depth render buffer with multi-sampling enabled:
        if (attachments.multisampleDepthBuffer)
        {
            int renderBuffer = createRenderBuffer();
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderBuffer);
            GLES30.glRenderbufferStorageMultisample(GLES20.GL_RENDERBUFFER, 4, GLES20.GL_DEPTH_COMPONENT16, width, height);
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
            GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT,
                    GLES20.GL_RENDERBUFFER, renderBuffer);
        }
    }

    /**
     * Unbinds first so drawing returns to the default framebuffer, then applies the stored
     * viewport rectangle.
     */
    public void setViewport()
    {
        unbindFrameBuffer();
        GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
    }

    public final void bindFrameBuffer()
    {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
    }

    /**
     * Returns a freshly generated renderbuffer name that has no storage yet.
     */
    public final int createRenderBuffer()
    {
        int[] tmp = new int[1];
        GLES20.glGenRenderbuffers(1, tmp, 0);
        return tmp[0];
    }

    public final void unbindFrameBuffer()
    {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
