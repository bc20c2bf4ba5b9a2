package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

/**
 * Reset all hud text entities when the pearls in play are reset
 *
 */
final class PearlResetHandler implements org.anddev.andengine.d.a.j {
	@Override
	public final void a(Object arg0) {
	}

	@Override
	public final void a(f arg0, Object arg1) {

		// 64 matches the 8 x 8 field; numberTexts needs at least that many entries.
		for (int i = 0; i < 64; i++) {

			HudText.numberTexts[i].a(false);
		}

		GameManager.getInstance().setOnlineMode(false);
	}
}
