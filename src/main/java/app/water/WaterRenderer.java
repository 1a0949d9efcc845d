/*
 * Sets up a square offscreen target, resolution pixels per side, with a colour texture and a depth
 * renderbuffer, plus a camera and a clipping plane.
 */
package app.water;

import app.camera.LookAtCamera;
import app.framebuffer.FrameBuffer;

public class WaterRenderer
{
    public FrameBuffer frameBuffer;
    public LookAtCamera movement;
    public Plane clipPlane;
    public float[] matrix = new float[16];

    public WaterRenderer(int resolution, Plane clippingPlane)
    {
        clipPlane = clippingPlane;

        FrameBuffer.Attachments attachments = new FrameBuffer.Attachments();
        attachments.colourTexture = true;
        attachments.depthBuffer = true;

        frameBuffer = new FrameBuffer(resolution, resolution, attachments);
        movement = new LookAtCamera();
    }

    /**
     * Returns a new array (a, b, c, d) on each call, with the normal left unnormalised.
     */
    public float[] getClipPlane()
    {
        return new float[] { clipPlane.normalX, clipPlane.normalY, clipPlane.normalZ, clipPlane.offset };
    }
}
