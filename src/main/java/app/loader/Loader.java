/*
 * Uploads vertex, index and bitmap data to OpenGL ES 2.0 and records every ID it creates: buffers
 * go in vaos and textures go in textures. Calls need a current GL context on the calling thread.
 * Each upload binds its target, fills it, then binds 0 back so later calls can't alter it by
 * accident.
 */
package app.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * contains helper methods to load textures and models
 */

public class Loader {

	public List<Integer> vaos = new ArrayList<>();
	public List<Integer> textures = new ArrayList<>();

    public Context context;

	public Loader(Context context) {
        this.context = context;
    }
	
	public final int storeIndices(char[] d) {
		int[] buffer = new int[1];
		GLES20.glGenBuffers(1, buffer, 0);

		// A char is 16-bit, so each index takes two bytes: six indices make a 12-byte direct
		// buffer in native byte order, which GL reads directly.
		CharBuffer indicesBuffer = ByteBuffer.allocateDirect(d.length * 2).order(ByteOrder.nativeOrder()).asCharBuffer();
		// put leaves the position at the end, and it is reset to 0 so that glBufferData reads from
		// the first element.
		indicesBuffer.put(d);
		((Buffer) indicesBuffer).position(0);

		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, buffer[0]);
		GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, indicesBuffer.capacity() * 2, indicesBuffer, GLES20.GL_STATIC_DRAW);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);

		vaos.add(buffer[0]);
		return buffer[0];
	}

	public final int storeFloatData(float[] d) {
		int[] buffer = new int[1];
		GLES20.glGenBuffers(1, buffer, 0);

		FloatBuffer floatBuffer = ByteBuffer.allocateDirect(d.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		floatBuffer.put(d);
		((Buffer) floatBuffer).position(0);

		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffer[0]);
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, floatBuffer.capacity() * 4, floatBuffer, GLES20.GL_STATIC_DRAW);
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

		vaos.add(buffer[0]);
		return buffer[0];
	}

	public int loadTexture(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Keeps the resource at its stored pixel size instead of scaling it for screen density.
        options.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
        return uploadTexture(bitmap);
    }

    public int uploadTexture(Bitmap bitmap) {
        int[] buffer = new int[1];
        GLES20.glGenTextures(1, buffer, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, buffer[0]);
        GLUtils.texImage2D(3553, 0, 6408, bitmap, 0);
        // The bitmap is recycled here, so callers must not use it after uploadTexture returns.
        bitmap.recycle();
        // The mipmap minification filter needs the mipmap levels that glGenerateMipmap builds
        // below.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
        GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        textures.add(buffer[0]);
        return buffer[0];
    }
}
