/* Stand-in for the obfuscated AndEngine MoveModifier (org.anddev.andengine.d.a.l). */
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.f.a.a.Ease;

public class l extends BaseModifier {

    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;

    public l(float duration, float fromX, float toX, float fromY, float toY, Ease ease) {
        // This stub takes no listener, and progress goes through the ease when one is given.
        super(duration, null, ease);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    public l(float fromX, float toX, float fromY, float toY) {
        this(1, fromX, toX, fromY, toY, null);
    }

    @Override
    protected void apply(a_2 item, float progress) {
        item.a_(lerp(fromX, toX, progress), lerp(fromY, toY, progress));
    }
}
