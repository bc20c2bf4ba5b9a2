/* Stand-in for the obfuscated AndEngine TextureRegion (org.anddev.andengine.opengl.c.d.b). */
package org.anddev.andengine.opengl.c.d;

import org.anddev.andengine.opengl.c.a_2;

public class b {

    private final a_2 texture;
    private final int x;
    private final int y;
    private int width;
    private final int height;
    private boolean flippedHorizontal;
    private boolean flag;

    public b(a_2 texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int b() {
        return width;
    }

    public int c() {
        return height;
    }

    public void a(int width) {
        // Only stores the width, while AndEngine's region also updates its texture coordinate
        // buffer.
        this.width = width;
    }

    public void h() {
        flippedHorizontal = !flippedHorizontal;
    }

    /** Unknown boolean setter: stored only. */
    public void a(boolean value) {
        flag = value;
    }

    public b n() {
        b copy = new b(texture, x, y, width, height);
        copy.flippedHorizontal = flippedHorizontal;
        copy.flag = flag;
        return copy;
    }
}
