/* Stand-in for the obfuscated AndEngine ParallelEntityModifier (org.anddev.andengine.d.a.o). */
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class o extends BaseModifier {

    private final BaseModifier[] modifiers;

    public o(i... modifiers) {
        // This stub takes no listener and finishes once every child has finished.
        super(0, null, null);
        this.modifiers = asBase(modifiers);
    }

    @Override
    public boolean onUpdate(float dt, a_2 item) {
        if (finished) {
            return true;
        }
        boolean all = true;
        for (BaseModifier modifier : modifiers) {
            all &= modifier.onUpdate(dt, item);
        }
        finished = all;
        return finished;
    }

    @Override
    public void reset() {
        super.reset();
        for (BaseModifier modifier : modifiers) {
            modifier.reset();
        }
    }
}
