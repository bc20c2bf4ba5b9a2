/* Stand-in for the obfuscated AndEngine texture base (org.anddev.andengine.opengl.c.a_2). */
package org.anddev.andengine.opengl.c;

public abstract class a_2 {

    private final int width;
    private final int height;

    protected a_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int a() {
        return width;
    }

    public int b() {
        return height;
    }
}
