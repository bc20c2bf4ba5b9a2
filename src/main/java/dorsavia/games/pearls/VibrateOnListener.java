/*
 * Modifier listener that enables the vibrate toggle, passes 170 to menuBar.g, and queues a +70
 * WidthModifier that will call MainMenuManager.scoresOnCallback, so the scores step uses 240.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

import dorsavia.games.pearls.util.WidthModifier;

/**
 * Pearls app
 * Enables the vibrate toggle when its modifier finishes
 *
 */
final class VibrateOnListener implements org.anddev.andengine.d.a.j {
	@Override
	public final void a(Object data) {
	}

	
	@Override
	public final void a(f modifier, Object data) {
		MainMenuManager.vibrateToggle.enabled = true;
		MainMenuManager.vibrateToggle.a(true);
		MainMenuManager.menuBar.g(170);
		MainMenuManager.menuBar.a(new WidthModifier(70, MainMenuManager.scoresOnCallback));
	}
}
