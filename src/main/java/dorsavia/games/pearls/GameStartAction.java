package dorsavia.games.pearls;

import dorsavia.games.pearls.util.GameScene;

/**
 * Posted through the activity by startGame; the new GameScene receives playCallback.
 */
final class GameStartAction implements Runnable {

	@Override
	public final void run() {
		
		MainMenuManager.menuBar.j();
		MainMenuManager.menuBar.h();
		MainMenuManager.menuBar.g(0.0f);

		MainMenuManager.menuBar.a(new GameScene(100f, MainMenuManager.playCallback));
		
	}

}
