/*
 * Touch entity starting at 380,600, page 0's next slot; it calls InstructionsScene.nextPage only
 * when event.g() holds, and always returns true.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.d.b;

final class NextButton extends d {

	NextButton(final b texture) {
		super(380, 600, texture);

	}

	@Override
	public boolean a(final org.anddev.andengine.e.a.a_2 event, final float fX,
			final float fY) {
		if (InstructionsScene.debugMode) {
			String tag = InstructionsScene.debugTag;
		}
		if (event.g()) {
			InstructionsScene.nextPage();
		}
		return true;
	}
}
