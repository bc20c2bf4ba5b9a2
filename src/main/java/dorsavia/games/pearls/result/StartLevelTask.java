/*
 * Queued by ResultScene's next button, it moves the game from the result panel into the following
 * level. It resets the scene, stamps the level start, clears levelComplete, and advances
 * GameState. It then refills the field, updates the progress bar and timer, and resets the
 * curtain. Finally it restarts the stats session, sound and ads.
 */
package dorsavia.games.pearls.result;

import dorsavia.games.pearls.GameManager;
import dorsavia.games.pearls.GameState;
import dorsavia.games.pearls.LevelTimer;
import dorsavia.games.pearls.PearlField;
import dorsavia.games.pearls.PearlsActivity;
import dorsavia.games.pearls.ProgressBarManager;
import dorsavia.games.pearls.Settings;
import dorsavia.games.pearls.SoundManager;
import dorsavia.games.pearls.StatsScene;
import dorsavia.games.pearls.ads.AdController2;

final class StartLevelTask implements Runnable {
  final ResultScene scene;

  StartLevelTask(ResultScene resultScene) {
    scene = resultScene;
  }

  @Override
  public final void run() {
	
    GameManager.getInstance().resetScene();
    PearlsActivity.levelStartTime = System.currentTimeMillis();
    // The won level's flag is cleared, so losing focus in the next level opens the pause scene.
    GameManager.getInstance().levelComplete = false;
    // nextLevel runs before refillField and updateProgress, so both act on the advanced GameState.
    GameState.nextLevel();
    PearlsActivity.backgroundCurtain.d(0.0F);
    PearlField.refillField();
    ProgressBarManager.updateProgress(GameState.pearlsCollected);
    GameManager.getInstance().getActivity().getCurtain().j();
    GameManager.getInstance().getActivity().getCurtain().d(0.0F);
    GameManager.getInstance().getActivity().getCurtainLayer().a(false);
    LevelTimer.updateTimer(false);
    GameManager.getInstance().getEngine().d().a(GameManager.getInstance().getActivity());
    // Pairs with sessionEnd, which ResultScene stamps when the menu button closes a session.
    StatsScene.sessionStart = System.currentTimeMillis();
    if( Settings.soundEnabled)
    	SoundManager.getInstance().playSound("NEW_LEVEL");

    AdController2.getInstance().resumeAds();
  }
}
