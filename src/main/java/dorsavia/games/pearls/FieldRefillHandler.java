/*
 * Modifier-finished callback that charges a score penalty, then refills the pearl field and
 * updates the progress bar and level timer. Only the two-argument a() does any work.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

/**
 * Refills the field after the mine has exploded in infinite mode.
 */
final class FieldRefillHandler implements org.anddev.andengine.d.a.j {
	@Override
	public final void a(Object data) {
	}

	/**
	 * Each explosion costs 5% of the score, e.g. 1000 becomes 950. It then refills the field
	 * and restarts the timer at 20 seconds.
	 */
	@Override
	public final void a(f modifier, Object data) {
		// Reduce the score by 5%
		GameState.score *= 0.95f;
		GameState.addPearls(0, false);
		if (Settings.soundEnabled) {
			SoundManager.getInstance().playSound("NEW_LEVEL");
		}

		// The steps run in order: sound, then refill, then progress from pearlsCollected, then the
		// timer. The score cut above runs before all of them.
		PearlField.refillField();
		ProgressBarManager.updateProgress(GameState.pearlsCollected);
		LevelTimer.updateTimer(false);
	}
}
