/*
 * Listener for the 0.2 s modifier that ResultScene.onClick attaches to WaitScene after a completed
 * level. Its callback queues ReturnToMenuTask on the activity, then submits the score if scores
 * are enabled.
 */
package dorsavia.games.pearls.result;

import dorsavia.games.pearls.GameManager;
import dorsavia.games.pearls.Settings;
import dorsavia.games.pearls.SettingsStore;

final class ResultListener implements org.anddev.andengine.d.a.j {
  final ResultScene scene;

  ResultListener(ResultScene resultScene) {
    scene = resultScene;
  }

  @Override
  public final void a(Object obj) {
  }

  @Override
  public final void a(org.anddev.andengine.f.a.f entity, Object obj) {
    GameManager.getInstance().getActivity().a(new ReturnToMenuTask(this));

    if (Settings.scoresEnabled) {
        int result = GameManager.getInstance().handleScoreloopRequest("score");
        // A result of 1 turns scores on and 0 turns them off, each persisted under setting_scores;
        // any other value leaves the setting as it was.
        if (result == 1) {
            SettingsStore.putBoolean("setting_scores", true);
            Settings.scoresEnabled = true;
        } else if (result == 0) {
            SettingsStore.putBoolean("setting_scores", false);
            Settings.scoresEnabled = false;
        }
    }
  }
}
