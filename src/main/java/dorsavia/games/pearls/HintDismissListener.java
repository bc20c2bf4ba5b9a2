/*
 * Listener for hintSequence's second step; only its two-argument callback acts, calling
 * HintOverlay.hideHints.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

final class HintDismissListener implements org.anddev.andengine.d.a.j {

	@Override
	public void a(final Object pData) {
	}

	@Override
	public void a(final f source, final Object pData) {
		HintOverlay.hideHints();
	}
}
