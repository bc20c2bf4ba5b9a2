package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

/** Class that listens to score dialog closing event and disables
 * scores if user selected that option.
 */
final class ScoreSettingListener
	implements org.anddev.andengine.d.a.j {

	/** activity that is running. */
	final PearlsActivity activity;

	/** Constructor, just sets activity reference.
	 * @param hostActivity current activity
	 */
	ScoreSettingListener(final PearlsActivity hostActivity) {
		activity = hostActivity;
	}

	/**
	 * This is done on event finished. Class checks if score loop should
	 * be updated with new usage settings.
	 * @param modifier current entity modifier
	 * @param target entity object to which modifier is attached
	 */
	@Override public final void a(final f modifier,
			final Object target) {
		// The reset is queued before the early return, so it runs even when the score setting is
		// not asked.
		activity.a(new GameResetRunnable(this));
		if (!Settings.scoresEnabled || InstructionsScene.instructionsVisible
			|| StatsScene.statsVisible || Settings.offlineMode) {
			return;
		}
		// Only results 1 and 0 change the setting, and both keep the stored value and
		// Settings.scoresEnabled in step; any other result leaves both as they were.
		final int loopResult = GameManager.getInstance().handleScoreloopRequest("score");
		if (loopResult == 1) {
			SettingsStore.putBoolean("setting_scores", true);
			Settings.scoresEnabled = true;
		} else if (loopResult == 0) {
			SettingsStore.putBoolean("setting_scores", false);
			Settings.scoresEnabled = false;
		}
	}

	/**
	 * Nothing to do here.
	 * @param target entity object to which modifier is attached
	 */
	@Override public final void a(final Object target) {
		// nothing
	}
	
}
