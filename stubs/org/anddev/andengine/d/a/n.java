/* Stand-in for the obfuscated AndEngine MoveYModifier (org.anddev.andengine.d.a.n). */
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.f.a.a.Ease;

public class n extends BaseModifier {

    private final boolean hasValues;
    private final float from;
    private final float to;

    public n(float duration, float from, float to) {
        // With explicit values, this stub takes no listener or easing, so the move is linear.
        super(duration, null, null);
        this.hasValues = true;
        this.from = from;
        this.to = to;
    }

    /** No values given: runs 1 s and changes nothing. */
    public n(Ease ease) {
        super(1, null, ease);
        this.hasValues = false;
        this.from = 0;
        this.to = 0;
    }

    @Override
    protected void apply(a_2 item, float progress) {
        if (hasValues) {
            item.a_(item.b(), lerp(from, to, progress));
        }
    }
}
