/* Stand-in for the obfuscated AndEngine MoveXModifier (org.anddev.andengine.d.a.m); the callers pass no duration: 1 s. */
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.f.a.a.Ease;

public class m extends BaseModifier {

    private final float from;
    private final float to;

    public m(float from, float to) {
        this(from, to, null);
    }

    public m(float from, float to, Ease ease) {
        super(1, null, ease);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void apply(a_2 item, float progress) {
        item.a_(lerp(from, to, progress), item.c());
    }
}
