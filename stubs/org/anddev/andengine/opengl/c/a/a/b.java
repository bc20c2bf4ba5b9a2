/* Stand-in for the obfuscated AndEngine BitmapTextureAtlasTextureRegionFactory (org.anddev.andengine.opengl.c.a.a.b). */
package org.anddev.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class b {

    public static org.anddev.andengine.opengl.c.d.b a(a_2 atlas, Context context, String path, int x, int y) {
        int[] size = place(atlas, context, path, x, y);
        return new org.anddev.andengine.opengl.c.d.b(atlas, x, y, size[0], size[1]);
    }

    /** One row of tileColumns tiles. */
    public static org.anddev.andengine.opengl.c.d.c a(a_2 atlas, Context context, String path, int x, int y, int tileColumns) {
        int[] size = place(atlas, context, path, x, y);
        return new org.anddev.andengine.opengl.c.d.c(atlas, x, y, size[0], size[1], tileColumns);
    }

    public static org.anddev.andengine.opengl.c.d.b a(c atlas, Context context, String path) {
        int[] size = add(atlas, context, path);
        return new org.anddev.andengine.opengl.c.d.b(atlas, 0, 0, size[0], size[1]);
    }

    /** Two tiles side by side (a button's normal and pressed images). */
    public static org.anddev.andengine.opengl.c.d.c b(c atlas, Context context, String path) {
        int[] size = add(atlas, context, path);
        return new org.anddev.andengine.opengl.c.d.c(atlas, 0, 0, size[0], size[1], 2);
    }

    private static int[] place(a_2 atlas, Context context, String path, int x, int y) {
        int[] size = size(context, path);
        if (x + size[0] > atlas.a() || y + size[1] > atlas.b()) {
            throw new IllegalArgumentException(path + " (" + size[0] + "x" + size[1] + ") at " + x + "," + y
                    + " exceeds the " + atlas.a() + "x" + atlas.b() + " atlas");
        }
        atlas.sources.add(path);
        return size;
    }

    private static int[] add(c atlas, Context context, String path) {
        int[] size = size(context, path);
        // Only the area is tallied and the regions stay at 0,0; AndEngine's buildable atlas
        // positions each region when it is built.
        atlas.pendingArea += (long) size[0] * size[1];
        return size;
    }

    /** The image's size, read from the asset's header. */
    private static int[] size(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new int[] {options.outWidth, options.outHeight};
    }
}
