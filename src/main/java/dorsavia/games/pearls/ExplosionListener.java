package dorsavia.games.pearls;

import org.anddev.andengine.d.a.b;
import org.anddev.andengine.f.a.f;

/**
 * Explosion sequence listener.
 */
final class ExplosionListener
	implements org.anddev.andengine.d.a.j {

	/**
	 * Runs the explosion sequence.
	 * @param modifier modifier this listener is attached to
	 * @param target object to which this listener is attached
	 */
	@Override public final void a(final f modifier,
			final Object target) {

		// The same three sprites get the same three calls; only the fade modifiers added below
		// differ.
		Effects.explosion1.c(0.01f);
		Effects.explosion2.c(0.01f);
		Effects.explosion3.c(0.01f);

		Effects.explosion1.a(true);
		Effects.explosion2.a(true);
		Effects.explosion3.a(true);

		// explosion1 gets its fade modifier directly, while explosion2 and explosion3 get theirs
		// second in a sequence.
		Effects.explosion1.a(new org.anddev.andengine.d.a.u(0.5f, 0.1f, 1f, Effects.shrinkListener));

		if (Settings.soundEnabled) {
			SoundManager.getInstance().playSound("EXPLOSION");
		}

		// The first steps of the two sequences take 0.5 and 1.0, so explosion2 and explosion3 fade
		// after explosion1.
		Effects.explosion2.a(new org.anddev.andengine.d.a.v(new b(0.5f, Effects.explosionListener), new org.anddev.andengine.d.a.u(0.5f, 0.1f, 1.3f, Effects.shrinkListener)));
		Effects.explosion3.a(new org.anddev.andengine.d.a.v(new b(1.0f, Effects.explosionListener), new org.anddev.andengine.d.a.u(0.5f, 0.1f, 0.8f, Effects.shrinkListener)));

		// graphically move everything
		Effects.mineSprite.a_(200, -200);
		// The field is 8 by 8; empty cells are null and are skipped.
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				if (PearlField.pearls[i][j] != null) {
					PearlField.pearls[i][j].j();
					// Arguments are i*60 and j*60 with ten times their offset from 240; i = 2
					// gives 120 and -1200, i = 7 gives 420 and 1800.
					PearlField.pearls[i][j].a(new org.anddev.andengine.d.a.l(i * 60, (i * 60 - 240) * 10, j * 60, (j * 60 - 240) * 10));
				}
			}
		}

		Effects.mineSprite.a(new b(1.5f, LevelTimer.refillHandler));
	}

	/**
	 * Nothing to do here.
	 * @param target object to which this listener is attached
	 */
	@Override public final void a(final Object target) {
		// nothing to do
	}
}
