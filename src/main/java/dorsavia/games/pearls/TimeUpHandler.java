/*
 * Callback for the end of the fade. All 64 number texts get a(false), then GameManager shows the
 * result with false, where LevelCompleteRunnable passes true.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

/**
 * Hides the chain numbers and shows the time-up result once the screen has faded in.
 */
final class TimeUpHandler implements org.anddev.andengine.d.a.j {
	@Override
	public final void a(Object data) {
	}

	@Override
	public final void a(f modifier, Object data) {

		// 64 matches the 8 x 8 field; numberTexts needs at least that many entries.
		for (int i = 0; i < 64; i++) {

			HudText.numberTexts[i].a(false);
		}

		GameManager.getInstance().showLevelResult(false);
	}
}
