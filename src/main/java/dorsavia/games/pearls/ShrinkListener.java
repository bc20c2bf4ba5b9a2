/*
 * Second stage of a two-step effect. When a modifier on the item ends, a new u(0.3, e(), 0.01,
 * Effects.hideListener) is added to that same item.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

final class ShrinkListener implements org.anddev.andengine.d.a.j {

    @Override
    public final void a(Object item) {
    }

    /**
     * When the modifier finishes, starts a 0.3 second modifier on the entity
     * that ends with the hide listener.
     */
    @Override
    public final void a(f modifier,Object item) {

        // The item must be a c_2, or the cast throws ClassCastException.
        org.anddev.andengine.d.c_2 sprite = (org.anddev.andengine.d.c_2) item;
        // Reads Effects.hideListener, so createEffects must have run; the new modifier goes from
        // sprite.e() to 0.01.
        sprite.a(new org.anddev.andengine.d.a.u(0.3f,sprite.e(),0.01f,Effects.hideListener));

    }

}
