package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

final class ExplosionSoundListener implements org.anddev.andengine.d.a.j {

    @Override
    public final void a(Object obj) {
    }

    /** Plays the explosion sound when the modifier finishes */
    @Override
    public final void a(f modifier,Object obj) {

        // soundEnabled is read on each call, so a settings change applies to the next explosion.
        if(Settings.soundEnabled) SoundManager.getInstance().playSound("EXPLOSION");

    }

}
