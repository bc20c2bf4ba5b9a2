/* Stand-in for the obfuscated AndEngine SequenceEntityModifier (org.anddev.andengine.d.a.v). */
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class v extends BaseModifier {

    private final BaseModifier[] modifiers;
    private int current;

    public v(i... modifiers) {
        super(0, null, null);
        this.modifiers = asBase(modifiers);
    }

    @Override
    public boolean onUpdate(float dt, a_2 item) {
        if (finished) {
            return true;
        }
        if (modifiers[current].onUpdate(dt, item)) {
            current++;
            finished = current == modifiers.length;
        }
        return finished;
    }

    @Override
    public void reset() {
        super.reset();
        current = 0;
        for (BaseModifier modifier : modifiers) {
            modifier.reset();
        }
    }

    public void c() {
        reset();
    }
}
