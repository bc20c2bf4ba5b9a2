/* Stand-in for the obfuscated AndEngine Rectangle (org.anddev.andengine.d.c.b). */
package org.anddev.andengine.d.c;

import org.anddev.andengine.d.Shape;

public class b extends Shape {

    public b(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
