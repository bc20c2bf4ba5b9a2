/* Stand-in for the obfuscated AndEngine SequenceEntityModifier (org.anddev.andengine.d.a.v). */
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.a_2;

public class v extends BaseModifier {

    private BaseModifier[] modifiers;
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
            // This stub takes no listener; a child's leftover time is dropped, and the next child
            // starts on the following update.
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

    @Override
    public v deepCopy() {
        v copy = (v) super.deepCopy();
        copy.modifiers = new BaseModifier[modifiers.length];
        for (int n = 0; n < modifiers.length; n++) {
            copy.modifiers[n] = modifiers[n].deepCopy();
        }
        copy.current = 0;
        return copy;
    }

    public void c() {
        reset();
    }
}
