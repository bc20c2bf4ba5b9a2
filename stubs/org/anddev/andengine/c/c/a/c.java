/* Stand-in for the obfuscated AndEngine resolution policy (org.anddev.andengine.c.c.a.c). */
package org.anddev.andengine.c.c.a;

public class c {

    private final int width;
    private final int height;

    public c(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
