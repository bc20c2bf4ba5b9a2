package dorsavia.games.pearls;

import org.anddev.andengine.d.d.b;
import org.anddev.andengine.f.a.f;

/**
 * Accept level advance handler
 *
 */
final class LevelAdvanceHandler implements org.anddev.andengine.d.a.j {
	@Override
	public final void a(Object arg0) {
	}

	/**
	 * Each level advance costs 5% of the score, e.g. 1000 becomes 950. It then refills the field
	 * and restarts the timer at 20 seconds.
	 */
	@Override
	public final void a(f arg0, Object arg1) {
		// Reduce the score by 5%
		GameState.score *= 0.95f;
		GameState.addPearls(0, false);
		if (Settings.soundEnabled) {
			SoundManager.getInstance().playSound("NEW_LEVEL");
		}

		b l = LevelTimer.listener;
		PearlField.refillField();
		long currentProgress = GameState.pearlsCollected;
		int currentLevel = GameState.level;
		ProgressBarManager.updateProgress(currentProgress);
		LevelTimer.updateTimer(false);
	}
}
