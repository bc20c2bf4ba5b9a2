/* Stand-in for the obfuscated AndEngine Sprite (org.anddev.andengine.d.f.d). */
package org.anddev.andengine.d.f;

import org.anddev.andengine.d.Shape;

public class d extends Shape {

    public d(float x, float y, org.anddev.andengine.opengl.c.d.b region) {
        super(x, y, region.b(), region.c());
    }

    public void k_() {
    }

    public void t() {
    }
}
