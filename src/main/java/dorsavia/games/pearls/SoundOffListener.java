/*
 * Modifier-finished callback for the main menu bar. It disables the sound toggle and passes it
 * false, passes 100 to the bar's g(), then attaches a WidthModifier made with the no-argument
 * constructor.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.d.a.j;
import org.anddev.andengine.f.a.f;

import dorsavia.games.pearls.util.WidthModifier;

final class SoundOffListener implements j {

	/**
	 * This overload does nothing; all work happens in the two-argument form below.
	 */
	@Override
	public final void a(Object pUserData) {

	}
	
	@Override
	public final void a(final f pAnimation, final Object pUserData) {
		
		// The sound toggle is disabled before the menu bar gets its new WidthModifier.
		MainMenuManager.soundToggle.enabled = false;
		MainMenuManager.soundToggle.a(false);
		
		MainMenuManager.menuBar.g(100.0f);
		
		MainMenuManager.menuBar.a(new WidthModifier());

	}

}
