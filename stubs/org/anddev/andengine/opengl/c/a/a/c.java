/* Stand-in for the obfuscated AndEngine BuildableBitmapTextureAtlas (org.anddev.andengine.opengl.c.a.a.c). */
package org.anddev.andengine.opengl.c.a.a;

import org.anddev.andengine.opengl.c.f;

public class c extends org.anddev.andengine.opengl.c.a_2 {

    private final int width;
    private final int height;
    /** Area of the sources added since the last successful build. */
    long pendingArea;

    public c(int width, int height, f options) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int a() {
        return width;
    }

    @Override
    public int b() {
        return height;
    }

    /** Packs the sources added since the last build (by area only); they must fit the atlas. */
    public void a(org.anddev.andengine.opengl.c.a.b.a.a builder) throws org.anddev.andengine.opengl.c.a.b.a.f {
        if (pendingArea > (long) width * height) {
            throw new org.anddev.andengine.opengl.c.a.b.a.f(
                    "Sources of " + pendingArea + " pixels do not fit a " + width + "x" + height + " atlas");
        }
        pendingArea = 0;
    }
}
