package dorsavia.games.pearls;

import android.os.Handler;

/**
 * This class is used to acknowledge that some achievement
 * has been achieved. It can be triggered from multiple locations
 * and posts the work to a handler.
 */
public final class AchievementPoster {

	/** main handler for post runnables. */
	public static Handler handler;

	/**
	 * This method is called to trigger sending of achievement,
	 * if local settings allow that.
	 * @param achievementId id of achievement to award
	 */
	static void postAchievement(final String achievementId) {
		// handler must be set before the first call. When scores are off or Scoreloop is not
		// ready, the achievement is dropped, not queued.
		if (Settings.scoresEnabled && ((PearlsApp) GameManager.getInstance().getActivity().getApplication()).isScoreloopReady()) {
			handler.post(new AchievementLoadRunnable(achievementId));
		}
	}

}
