/*
 * Modifier listener that disables the scores toggle, passes 240 to menuBar.g, then queues a
 * WidthModifier of -70 that will call MainMenuManager.vibrateOffCallback, stepping the settings
 * bar down from the scores toggle.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

import dorsavia.games.pearls.util.WidthModifier;

/**
 * Pearls app
 * Disables the scores toggle when its modifier finishes
 *
 */
final class ScoresOffListener implements org.anddev.andengine.d.a.j {
	@Override
	public final void a(Object data) {
	}

	
	@Override
	public final void a(f modifier, Object data) {
		MainMenuManager.scoresToggle.enabled = false;
		MainMenuManager.scoresToggle.a(false);
		MainMenuManager.menuBar.g(240);
		MainMenuManager.menuBar.a(new WidthModifier(-70, MainMenuManager.vibrateOffCallback));
	}
}
