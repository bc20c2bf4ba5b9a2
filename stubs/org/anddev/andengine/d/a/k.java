/* Stand-in for the obfuscated AndEngine LoopEntityModifier (org.anddev.andengine.d.a.k): endless. */
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class k extends BaseModifier {

    private final BaseModifier modifier;

    public k(i modifier) {
        // This stub takes no listener or loop count, so it repeats forever.
        super(0, null, null);
        this.modifier = (BaseModifier) modifier;
    }

    @Override
    public boolean onUpdate(float dt, a_2 item) {
        if (modifier.onUpdate(dt, item)) {
            modifier.reset();
        }
        return false;
    }

    @Override
    public void reset() {
        super.reset();
        modifier.reset();
    }
}
