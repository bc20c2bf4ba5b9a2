/*
 * Modifier built with 0.5f and the given maxChange. On each update it adds value to the sprite's
 * a() and passes the sum to g.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.d.f.d;

public final class ProgressModifier extends org.anddev.andengine.d.a.w {

    public ProgressModifier(float maxChange) {
        super(0.5f,maxChange);
    }

    @Override
    protected final void a(Object item,float value) {
        d sprite = (d)item;
        float temp = sprite.a() + value;
        sprite.g(temp);
    }

}
