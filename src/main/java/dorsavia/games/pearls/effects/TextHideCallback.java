/*
 * Does what BubbleHideCallback does; showFeedback passes it, with 2.5f, as the last modifier.
 */
package dorsavia.games.pearls.effects;

import org.anddev.andengine.d.a.j;
import org.anddev.andengine.f.a.f;

final class TextHideCallback implements j {

	@Override
	public final void a(Object data) {

	}

	@Override
	public final void a(f child, Object data) {
		EffectsManager.bubbleSprite.a(false);
	}
}
