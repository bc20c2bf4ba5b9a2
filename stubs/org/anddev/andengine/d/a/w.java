/* Stand-in for the obfuscated AndEngine SingleValueChangeEntityModifier (org.anddev.andengine.d.a.w). */
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public abstract class w extends BaseModifier {

    private final float total;
    private float applied;

    public w(float duration, float total) {
        this(duration, total, null);
    }

    public w(float duration, float total, j listener) {
        super(duration, listener, null);
        this.total = total;
    }

    /** Hands each update its share of the total; the shares add up to the total. */
    @Override
    protected void apply(a_2 item, float progress) {
        float reached = total * progress;
        float delta = reached - applied;
        applied = reached;
        a(item, delta);
    }

    @Override
    public void reset() {
        super.reset();
        applied = 0;
    }

    protected abstract void a(Object item, float delta);
}
