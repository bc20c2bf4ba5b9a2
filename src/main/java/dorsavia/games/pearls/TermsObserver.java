/*
 * Receives the result of a Scoreloop terms query. A null or false answer turns score submission
 * off in Settings and in SettingsStore, flips the menu toggle and shows the leaderboard. An
 * accepted answer turns submission on and continues with the action named by mode.
 */
package dorsavia.games.pearls;

import com.scoreloop.client.android.core.controller.TermsOfServiceController;
import com.scoreloop.client.android.core.controller.TermsOfServiceControllerObserver;

final class TermsObserver implements TermsOfServiceControllerObserver {
	final TermsQueryTask task;
	private final String mode;

	TermsObserver(final TermsQueryTask task, final String mode) {
		this.task = task;
		this.mode = mode;
	}

	@Override
	public final void termsOfServiceControllerDidFinish(
			final TermsOfServiceController aTermsOfServiceController,
			final Boolean aIsTermsOfServiceAccepted) {
		try {
			// A null answer is treated the same as a refusal.
			if ((null == aIsTermsOfServiceAccepted)
					|| (!aIsTermsOfServiceAccepted.booleanValue())) {
				// deselect score submitting to satisfy Terms of Service
				Settings.scoresEnabled = false;
				SettingsStore.putBoolean("setting_scores", false);
				try {
					MainMenuManager.scoresToggle.select();
				} catch (Exception e) {
					e.printStackTrace();
				}
				task.manager.showLeaderboard();
			} else {
				Settings.scoresEnabled = true;
				SettingsStore.putBoolean("setting_scores", true);
				// mode is compared with ==, so it must be the same interned literal the caller
				// passed, such as "score"; an unmatched mode only turns scores on.
				if (mode == "scoreloop") {
					task.manager.startEntryScreen();
				} else if (mode == "settings") {
					GameManager.enableScores();
				} else if (mode == "score") {
					task.manager.submitScore();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
