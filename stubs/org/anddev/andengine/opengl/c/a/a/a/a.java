/* Stand-in for the obfuscated AndEngine AssetBitmapTextureAtlasSource (org.anddev.andengine.opengl.c.a.a.a.a). */
package org.anddev.andengine.opengl.c.a.a.a;

import android.content.Context;

/**
 * Only stores a context and an asset path.
 */
public class a implements b {

    private final Context context;
    private final String path;

    public a(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public Context getContext() {
        return context;
    }

    public String getPath() {
        return path;
    }
}
