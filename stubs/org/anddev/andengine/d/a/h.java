/* Stand-in for the obfuscated AndEngine FadeOutModifier (org.anddev.andengine.d.a.h): alpha 1 to 0. */
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class h extends BaseModifier {

    public h(float duration) {
        this(duration, null);
    }

    public h(float duration, j listener) {
        super(duration, listener, null);
    }

    @Override
    protected void apply(a_2 item, float progress) {
        item.d(1 - progress);
    }
}
