/* Stand-in for the common base of AndEngine's entity modifiers (never named by the project). */
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.f.a.a.Ease;

public abstract class BaseModifier implements i, Cloneable {

    protected final float duration;
    private final j listener;
    private final Ease ease;
    protected float elapsed;
    protected boolean finished;

    protected BaseModifier(float duration, j listener, Ease ease) {
        this.duration = duration;
        this.listener = listener;
        this.ease = ease;
    }

    /**
     * Advances by dt and applies the value at the new progress; at the end applies the end value
     * and calls the listener's finish hook. Returns true once finished.
     */
    public boolean onUpdate(float dt, a_2 item) {
        if (finished) {
            return true;
        }
        elapsed = Math.min(elapsed + dt, duration);
        float progress = duration > 0 ? elapsed / duration : 1;
        apply(item, ease == null ? progress : ease.map(progress));
        if (elapsed >= duration) {
            finished = true;
            onFinished(item);
        }
        // A listener may have reset this modifier to run it again.
        return finished;
    }

    /** Sets the item to the value at this progress (0..1). */
    protected void apply(a_2 item, float progress) {
    }

    protected void onFinished(a_2 item) {
        if (listener != null) {
            listener.a(this, item);
        }
    }

    public void reset() {
        elapsed = 0;
        finished = false;
    }

    /** deepCopy(): the same modifier from its start, to run on another entity. */
    public BaseModifier deepCopy() {
        try {
            BaseModifier copy = (BaseModifier) clone();
            copy.elapsed = 0;
            copy.finished = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    static float lerp(float from, float to, float progress) {
        return from + (to - from) * progress;
    }

    static BaseModifier[] asBase(i[] modifiers) {
        BaseModifier[] result = new BaseModifier[modifiers.length];
        for (int n = 0; n < modifiers.length; n++) {
            result[n] = (BaseModifier) modifiers[n];
        }
        return result;
    }
}
