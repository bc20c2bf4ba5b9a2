/* Stand-in for the obfuscated AndEngine DelayModifier (org.anddev.andengine.d.a.b). */
package org.anddev.andengine.d.a;

public class b extends BaseModifier {

    public b(float duration) {
        this(duration, null);
    }

    public b(float duration, j listener) {
        super(duration, listener, null);
    }
}
