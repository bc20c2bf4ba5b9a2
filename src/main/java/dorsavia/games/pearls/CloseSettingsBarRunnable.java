/*
 * Closing step for the main menu bar. It calls j() and h() on the bar, passes 310 to g(), disables
 * the GUI toggle and passes it false, then attaches a -70 WidthModifier that carries
 * scoresOffCallback.
 */
package dorsavia.games.pearls;

import dorsavia.games.pearls.util.WidthModifier;

final class CloseSettingsBarRunnable implements Runnable {

	@Override
	public final void run() {
		MainMenuManager.menuBar.j();
		MainMenuManager.menuBar.h();
		// 310 is the same value GuiOnListener uses for the GUI toggle, and -70 queues the
		// scores-off callback.
		MainMenuManager.menuBar.g(310.0f);
		
		MainMenuManager.guiToggle.enabled = false;
		MainMenuManager.guiToggle.a(false);
		
		MainMenuManager.menuBar.a(new WidthModifier(-70, MainMenuManager.scoresOffCallback));
	}
}
