package dorsavia.games.pearls.texture;

import android.graphics.BitmapFactory;

/**
 * A texture made from encoded image bytes, e.g. a downloaded PNG. Its size is the image's.
 */
public final class ByteArrayTexture extends org.anddev.andengine.opengl.c.a_2 {
	private final int width;
	private final int height;

	public ByteArrayTexture(PixelFormat format, byte[] data) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		width = options.outWidth;
		height = options.outHeight;
	}

	@Override
	public int a() {
		return width;
	}

	@Override
	public int b() {
		return height;
	}
}
