package dorsavia.games.pearls;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.d.b;

/**
 * Starts at 193,600, the page-0 home slot. Acting only when event.g() holds, it closes the
 * instructions and returns to the main menu.
 */
final class OkButton extends d {

	OkButton(final b texture) {
		super(193, 600, texture);

	}

	@Override
	public boolean a(final org.anddev.andengine.e.a.a_2 event, final float fX,
			final float fY) {
		if (event.g()) {
			InstructionsScene.closeInstructions();
		}
		return true;
	}
}
