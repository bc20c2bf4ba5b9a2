/* Stand-in for the obfuscated AndEngine Path (org.anddev.andengine.d.a.t): a list of points. */
package org.anddev.andengine.d.a;

public class t {

    private final float[] xs;
    private final float[] ys;
    private int count;

    public t(int capacity) {
        xs = new float[capacity];
        ys = new float[capacity];
    }

    public t a(float x, float y) {
        xs[count] = x;
        ys[count] = y;
        count++;
        return this;
    }

    int size() {
        return count;
    }

    float x(int index) {
        return xs[index];
    }

    float y(int index) {
        return ys[index];
    }
}
