/*
 * Modifier listener that enables the scores toggle, passes 240 to menuBar.g, and queues a +70
 * WidthModifier that will call MainMenuManager.guiOnCallback, continuing the bar's 100, 170, 240,
 * 310 sequence.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

import dorsavia.games.pearls.util.WidthModifier;

final class ScoresOnListener implements org.anddev.andengine.d.a.j {
	@Override
	public final void a(Object data) {
	}

	
	/**
	 * Enables the scores toggle
	 */
	@Override
	public final void a(f modifier, Object data) {
		MainMenuManager.scoresToggle.enabled = true;
		MainMenuManager.scoresToggle.a(true);
		MainMenuManager.menuBar.g(240);
		MainMenuManager.menuBar.a(new WidthModifier(70, MainMenuManager.guiOnCallback));
	}
}
