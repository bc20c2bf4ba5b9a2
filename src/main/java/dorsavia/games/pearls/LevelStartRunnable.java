package dorsavia.games.pearls;

import dorsavia.games.pearls.util.GameScene;

final class LevelStartRunnable implements Runnable {

	@Override
	public final void run() {
		MainMenuManager.menuBar.j();
		MainMenuManager.menuBar.h();
		// 310 is the same value GuiOnListener uses for the GUI toggle, and -70 queues the help
		// callback.
		MainMenuManager.menuBar.g(310.0f);
		
		MainMenuManager.guiToggle.enabled = false;
		MainMenuManager.guiToggle.a(false);
		
		MainMenuManager.menuBar.a(new GameScene(-70, MainMenuManager.helpCallback));
	}
}
