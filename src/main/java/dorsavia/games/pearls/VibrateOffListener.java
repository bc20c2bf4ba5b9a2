/*
 * Modifier listener that disables the vibrate toggle, passes 170 to menuBar.g, and queues a -70
 * WidthModifier that will call MainMenuManager.soundOffCallback, taking the bar one step closer to
 * the sound toggle.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

import dorsavia.games.pearls.util.WidthModifier;

/**
 * Pearls app
 * Disables the vibrate toggle when its modifier finishes
 *
 */
final class VibrateOffListener implements org.anddev.andengine.d.a.j {
	@Override
	public final void a(Object data) {
	}

	
	@Override
	public final void a(f modifier, Object data) {
		MainMenuManager.vibrateToggle.enabled = false;
		MainMenuManager.vibrateToggle.a(false);
		MainMenuManager.menuBar.g(170);
		MainMenuManager.menuBar.a(new WidthModifier(-70, MainMenuManager.soundOffCallback));
	}
}
