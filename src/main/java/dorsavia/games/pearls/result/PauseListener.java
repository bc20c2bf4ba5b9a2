package dorsavia.games.pearls.result;

import dorsavia.games.pearls.GameManager;
import dorsavia.games.pearls.MainMenuManager;
import dorsavia.games.pearls.Settings;
import dorsavia.games.pearls.SettingsStore;

/**
 * Called through the wait scene. It runs PauseSaveTask (the save, which returnToMainMenu's
 * resume check reads), refreshes the score setting, then calls returnToMainMenu.
 */
final class PauseListener implements org.anddev.andengine.d.a.j {
	public PauseListener(final PauseScene caller) {
		this.caller = caller;
	}
	
	final PauseScene caller;
	@Override
	public void a(Object pObject) {
	}

	@Override
	public void a(org.anddev.andengine.f.a.f scene, Object pData) {
		new PauseSaveTask(this).run();
		// Only checked while scores are enabled. A result of 0 turns them off; any result other
		// than 0 or 1 changes nothing.
		if(Settings.scoresEnabled) {
			int result = GameManager.getInstance().handleScoreloopRequest("score");
			if(result == 1)
			{		
				SettingsStore.putBoolean("setting_scores", true);
				Settings.scoresEnabled = true;
			}
			else if(result == 0)
			{
				SettingsStore.putBoolean("setting_scores", false);
				Settings.scoresEnabled = false;
			}
		}
		GameManager.getInstance().resetScene();
		MainMenuManager.returnToMainMenu();
	}
}
