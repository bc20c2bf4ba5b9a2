/* Stand-in for the obfuscated AndEngine BuildableBitmapTextureAtlas (org.anddev.andengine.opengl.c.a.a.c). */
package org.anddev.andengine.opengl.c.a.a;

import org.anddev.andengine.opengl.c.f;

public class c extends org.anddev.andengine.opengl.c.a_2 {

    /** Area of the sources added since the last successful build. */
    long pendingArea;

    public c(int width, int height, f options) {
        super(width, height);
    }

    /** Packs the sources added since the last build (by area only); they must fit the atlas. */
    public void a(org.anddev.andengine.opengl.c.a.b.a.a builder) throws org.anddev.andengine.opengl.c.a.b.a.f {
        // Area alone may pass where AndEngine's rectangle packer would fail.
        if (pendingArea > (long) a() * b()) {
            throw new org.anddev.andengine.opengl.c.a.b.a.f(
                    "Sources of " + pendingArea + " pixels do not fit a " + a() + "x" + b() + " atlas");
        }
        pendingArea = 0;
    }
}
