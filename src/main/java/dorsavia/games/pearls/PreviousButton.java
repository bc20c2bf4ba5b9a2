/*
 * Touch entity starting at 490,600, page 1's previous slot (480+10); it calls previousPage only
 * when event.g() holds and always returns true.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.d.b;

final class PreviousButton extends d {

	PreviousButton(final b texture) {
		super(490, 600, texture);

	}

	@Override
	public boolean a(final org.anddev.andengine.e.a.a_2 event, final float fX,
			final float fY) {
		if (InstructionsScene.debugMode) {
			String tag = InstructionsScene.debugTag;
		}
		if (event.g()) {
			InstructionsScene.previousPage();
		}
		return true;
	}
}
