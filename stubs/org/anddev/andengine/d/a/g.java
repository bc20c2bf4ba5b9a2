/* Stand-in for the obfuscated AndEngine FadeInModifier (org.anddev.andengine.d.a.g): alpha 0 to 1. */
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class g extends BaseModifier {

    public g(float duration) {
        super(duration, null, null);
    }

    public g(j listener) {
        super(1, listener, null);
    }

    @Override
    protected void apply(a_2 item, float progress) {
        item.d(progress);
    }
}
