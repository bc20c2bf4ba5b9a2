/* Stand-in for the obfuscated AndEngine ScaleModifier (org.anddev.andengine.d.a.u). */
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.f.a.a.Ease;

public class u extends BaseModifier {

    private final float from;
    private final float to;

    public u(float duration, float from, float to) {
        this(duration, from, to, null, null);
    }

    public u(float duration, float from, float to, j listener) {
        this(duration, from, to, listener, null);
    }

    public u(float duration, float from, float to, Ease ease) {
        this(duration, from, to, null, ease);
    }

    public u(float duration, float from, float to, j listener, Ease ease) {
        super(duration, listener, ease);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void apply(a_2 item, float progress) {
        // This stub sets one uniform scale and offers no separate x and y scales.
        item.c(lerp(from, to, progress));
    }
}
