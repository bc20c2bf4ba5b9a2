/* Stand-in for the obfuscated AndEngine point particle emitter (org.anddev.andengine.d.b.a.c). */
package org.anddev.andengine.d.b.a;

public class c {

    private float centerX;
    private float centerY;

    public void a(float x, float y) {
        centerX = x;
        centerY = y;
    }
}
