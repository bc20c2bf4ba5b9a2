/* Stand-in for the obfuscated AndEngine ParallaxEntity (org.anddev.andengine.d.d.a.g). */
package org.anddev.andengine.d.d.a;

import org.anddev.andengine.d.c_2;

public class g {

    /**
     * The factor is only kept, since this stub scrolls nothing.
     */
    private final float factor;
    private final c_2 shape;

    public g(float factor, c_2 shape) {
        this.factor = factor;
        this.shape = shape;
    }

    public c_2 getShape() {
        return shape;
    }
}
