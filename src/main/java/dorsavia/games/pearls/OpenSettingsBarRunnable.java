/*
 * Opening counterpart of CloseSettingsBarRunnable: the bar gets the same j() and h() calls, but
 * g() receives 0 and the WidthModifier is +100 rather than -70.
 */
package dorsavia.games.pearls;

import dorsavia.games.pearls.util.WidthModifier;

/**
 * Posted through the activity by openSettingsBar; the new WidthModifier receives soundOnCallback.
 */
final class OpenSettingsBarRunnable implements Runnable {

	@Override
	public final void run() {
		
		MainMenuManager.menuBar.j();
		MainMenuManager.menuBar.h();
		MainMenuManager.menuBar.g(0.0f);

		MainMenuManager.menuBar.a(new WidthModifier(100f, MainMenuManager.soundOnCallback));
		
	}

}
