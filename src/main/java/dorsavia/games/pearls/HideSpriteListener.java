/*
 * Listener whose one-argument callback does nothing; the two-argument callback casts its item to
 * c_2 and calls a(false) on it.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

final class HideSpriteListener implements org.anddev.andengine.d.a.j {

    @Override
    public final void a(Object item) {
    }

    /** Hides the entity when the modifier finishes */
    @Override
    public final void a(f modifier,Object item) {

        org.anddev.andengine.d.c_2 sprite = (org.anddev.andengine.d.c_2)item;
        sprite.a(false);

    }
}
