/* Stand-in for the obfuscated AndEngine TouchEvent (org.anddev.andengine.e.a.a_2). */
package org.anddev.andengine.e.a;

/**
 * Holds an action code and a position; f, g, h and i test for down, up, move and cancel; b and c
 * give x and y.
 */
public class a_2 {

    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;
    public static final int ACTION_MOVE = 2;
    public static final int ACTION_CANCEL = 3;

    private final int action;
    private final float x;
    private final float y;

    public a_2(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    public boolean f() {
        return action == ACTION_DOWN;
    }

    public boolean g() {
        return action == ACTION_UP;
    }

    public boolean h() {
        return action == ACTION_MOVE;
    }

    public boolean i() {
        return action == ACTION_CANCEL;
    }

    public float b() {
        return x;
    }

    public float c() {
        return y;
    }
}
