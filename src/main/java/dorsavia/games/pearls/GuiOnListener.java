package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

final class GuiOnListener implements org.anddev.andengine.d.a.j {
	@Override
	public final void a(Object data) {
	}

	
	/**
	 * Enables the GUI toggle
	 */
	@Override
	public final void a(f modifier, Object data) {
		MainMenuManager.guiToggle.enabled = true;
		MainMenuManager.guiToggle.a(true);
		// 310 is the last value in the series, and no further WidthModifier is queued.
		MainMenuManager.menuBar.g(310);
	}
}
