package dorsavia.games.pearls;

import com.scoreloop.client.android.core.model.Achievement;
import com.scoreloop.client.android.core.model.Continuation;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

/**
 * This is achievement award continuation.
 */
final class AchievementAwardContinuation
	implements Continuation {

	/** event that triggered this continuation. */
	private final AchievementLoadRunnable owner;

	/** id of award to acknowledge. */
	private final String achievementId;

	/** Constructor, saves triggering event and id to acknowledge.
	 * @param o event that triggered achievement runnable
	 * @param ac award id string
	 */
	AchievementAwardContinuation(final AchievementLoadRunnable o, final String ac) {
		owner = o;
		achievementId = ac;
	}

	/**
	 * Awards the achievement with the id provided if it is
	 * not achieved yet.
	 * @param v not used
	 * @param e exception that occurred (not used)
	 */
	@Override
	public final void withValue(final Object v, final Exception e) {
		// The exception argument is ignored; a failed load shows up only as no loaded
		// achievements, and then nothing is awarded.
		if (ScoreloopManagerSingleton.get().hasLoadedAchievements()) {
			final Achievement achievement = ScoreloopManagerSingleton.get().getAchievement(achievementId);
			// Already achieved awards are skipped, so repeated posts of the same id award it once.
			if (!achievement.isAchieved()) {
				ScoreloopManagerSingleton.get().achieveAward(achievement.getAward().getIdentifier(), true, false);
			}
		}
	}
}
