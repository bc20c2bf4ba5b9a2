package dorsavia.games.pearls;

import org.anddev.andengine.d.a.j;
import org.anddev.andengine.f.a.f;

import dorsavia.games.pearls.util.GameScene;

final class StartGameCallback implements j {

	/**
	 * This overload does nothing; all work happens in the two-argument form below.
	 */
	@Override
	public final void a(Object pUserData) {

	}
	
	@Override
	public final void a(final f pAnimation, final Object pUserData) {
		
		// The sound toggle is disabled before the menu bar gets its new GameScene.
		MainMenuManager.soundToggle.enabled = false;
		MainMenuManager.soundToggle.a(false);
		
		MainMenuManager.menuBar.g(100.0f);
		
		MainMenuManager.menuBar.a(new GameScene());

	}

}
