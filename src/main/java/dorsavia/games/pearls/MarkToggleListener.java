/*
 * Modifier-finished callback whose whole state is the InstructionsScene statics okFadesIn and
 * firstToggle, which it updates after every call. Each mark gets a new g or h modifier of 0.5.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

/**
 * Alternates okSprite between the two modifiers on each call. nokSprite is skipped on the first
 * call after firstToggle was set, and after that it always gets the opposite modifier to okSprite.
 */
final class MarkToggleListener implements org.anddev.andengine.d.a.j {

	@Override
	public void a(final Object pData) {

	}

	@Override
	public void a(final f source, final Object pData) {
		if (InstructionsScene.debugMode) {
			String tag = InstructionsScene.debugTag;
		}

		// Trace with okFadesIn and firstToggle both true: okSprite gets g and nokSprite nothing,
		// then both flags become false. On the next call okSprite gets h and nokSprite gets g.
		if (InstructionsScene.okFadesIn) {
			InstructionsScene.okSprite.a(new org.anddev.andengine.d.a.g(0.5f));

			if (!InstructionsScene.firstToggle)
				InstructionsScene.nokSprite.a(new org.anddev.andengine.d.a.h(0.5f));
		} else {
			InstructionsScene.okSprite.a(new org.anddev.andengine.d.a.h(0.5f));
			if (!InstructionsScene.firstToggle)
				InstructionsScene.nokSprite.a(new org.anddev.andengine.d.a.g(0.5f));
		}

		// This method never sets firstToggle back to true.
		InstructionsScene.firstToggle = false;
		InstructionsScene.okFadesIn = !InstructionsScene.okFadesIn;

	}
}
