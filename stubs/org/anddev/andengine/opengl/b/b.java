/* Stand-in for the obfuscated AndEngine FontFactory (org.anddev.andengine.opengl.b.b). */
package org.anddev.andengine.opengl.b;

import android.content.Context;
import android.graphics.Typeface;

public class b {

    private static String assetBasePath = "";

    public static void a(String basePath) {
        assetBasePath = basePath;
    }

    /**
     * Ignores atlas; AndEngine's FontFactory renders glyphs into it.
     */
    public static a a(org.anddev.andengine.opengl.c.a.a.a_2 atlas, Context context, String file, float size, int color) {
        // createFromAsset throws when the font asset is missing.
        return new a(Typeface.createFromAsset(context.getAssets(), assetBasePath + file), size, color);
    }
}
