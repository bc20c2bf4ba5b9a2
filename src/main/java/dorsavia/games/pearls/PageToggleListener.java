package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

/**
 * Alternates okSprite between the two modifiers on each call. nokSprite is skipped on the first
 * call after hasToggled was set, and after that it always gets the opposite modifier to okSprite.
 */
final class PageToggleListener implements org.anddev.andengine.d.a.j {

	@Override
	public void a(final Object pData) {

	}

	@Override
	public void a(final f source, final Object pData) {
		if (InstructionsScene.debugMode) {
			String tag = InstructionsScene.debugTag;
		}

		if (InstructionsScene.pageToggleState) {
			InstructionsScene.okSprite.a(new org.anddev.andengine.d.a.g(0.5f));

			if (!InstructionsScene.hasToggled)
				InstructionsScene.nokSprite.a(new org.anddev.andengine.d.a.h(0.5f));
		} else {
			InstructionsScene.okSprite.a(new org.anddev.andengine.d.a.h(0.5f));
			if (!InstructionsScene.hasToggled)
				InstructionsScene.nokSprite.a(new org.anddev.andengine.d.a.g(0.5f));
		}

		InstructionsScene.hasToggled = false;
		InstructionsScene.pageToggleState = !InstructionsScene.pageToggleState;

	}
}
