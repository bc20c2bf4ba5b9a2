/*
 * Modifier listener that starts the settings-bar sequence: it enables the sound toggle, passes 100
 * to menuBar.g, and queues a +70 WidthModifier that will call MainMenuManager.vibrateOnCallback,
 * so the next step uses 170.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

import dorsavia.games.pearls.util.WidthModifier;

/**
 * Pearls app
 * Enables the sound toggle when its modifier finishes
 *
 */
final class SoundOnListener implements org.anddev.andengine.d.a.j {
	@Override
	public final void a(Object data) {
	}

	
	@Override
	public final void a(f modifier, Object data) {
		MainMenuManager.soundToggle.enabled = true;
		MainMenuManager.soundToggle.a(true);
		MainMenuManager.menuBar.g(100);
		MainMenuManager.menuBar.a(new WidthModifier(70, MainMenuManager.vibrateOnCallback));
	}
}
