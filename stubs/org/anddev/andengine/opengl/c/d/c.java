/* Stand-in for the obfuscated AndEngine TiledTextureRegion (org.anddev.andengine.opengl.c.d.c). */
package org.anddev.andengine.opengl.c.d;

import org.anddev.andengine.opengl.c.a_2;

public class c {

    private final a_2 texture;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final int tileCount;

    public c(a_2 texture, int x, int y, int width, int height, int tileCount) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        // One tile count stands in for AndEngine's separate tile column and row counts.
        this.tileCount = tileCount;
    }

    /** Width of the whole image (all tiles). */
    public int b() {
        return width;
    }

    public int c() {
        return height;
    }

    public int getTileCount() {
        return tileCount;
    }

    public c q() {
        return new c(texture, x, y, width, height, tileCount);
    }
}
