/*
 * Sizes a texture to an encoded image without decoding its pixels. The static helper reads the
 * image header first, because a constructor must call this(...) or super(...) before anything
 * else. The private constructor then passes the decoded width and height to the superclass. Null
 * data throws at data.length.
 */
package dorsavia.games.pearls.texture;

import android.graphics.BitmapFactory;

/**
 * A texture made from encoded image bytes, e.g. a downloaded PNG. Its size is the image's.
 */
public final class ByteArrayTexture extends org.anddev.andengine.opengl.c.a_2 {

	public ByteArrayTexture(PixelFormat format, byte[] data) {
		this(bounds(data));
	}

	private ByteArrayTexture(BitmapFactory.Options bounds) {
		super(bounds.outWidth, bounds.outHeight);
	}

	private static BitmapFactory.Options bounds(byte[] data) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With this flag set, decodeByteArray only fills outWidth and outHeight, and no bitmap is
		// allocated.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		return options;
	}
}
