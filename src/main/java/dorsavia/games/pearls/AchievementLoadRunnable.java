package dorsavia.games.pearls;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

/**
 * Achievement load runnable.
 */
final class AchievementLoadRunnable
	implements Runnable {

	/** id achievement to award. */
	private final String achievementId;

	/** Constructor, sets which achievement is going to be triggered.
	 * @param ac achievement id string
	 */
	AchievementLoadRunnable(final String ac) {
		achievementId = ac;
	}

	/** Loads achievements and then awards the given one. */
	@Override public final void run() {
		try {
			// Achievements must be loaded before one can be awarded; the award happens in the
			// continuation. Exceptions are printed and not passed to the handler.
			ScoreloopManagerSingleton.get().loadAchievements(new AchievementAwardContinuation(this, achievementId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
