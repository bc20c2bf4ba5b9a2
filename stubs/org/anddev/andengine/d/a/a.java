/* Stand-in for the obfuscated AndEngine AlphaModifier (org.anddev.andengine.d.a.a). */
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class a extends BaseModifier {

    private final float from;
    private final float to;

    public a(float duration, float from, float to) {
        // This stub takes no listener or easing, so the fade is linear.
        super(duration, null, null);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void apply(a_2 item, float progress) {
        item.d(lerp(from, to, progress));
    }
}
