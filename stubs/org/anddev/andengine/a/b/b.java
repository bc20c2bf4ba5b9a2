/* Stand-in for the obfuscated AndEngine SoundFactory (org.anddev.andengine.a.b.b). */
package org.anddev.andengine.a.b;

import android.content.Context;

import java.io.IOException;

public class b {

    public static a a(c manager, Context context, String path) throws IOException {
        // Opened only to fail on a missing asset; nothing is decoded.
        context.getAssets().open(path).close();
        return new a(manager);
    }
}
