/*
 * Calls a(false) on EffectsManager.bubbleSprite from its two-argument method; EffectsManager gives
 * it to timer.
 */
package dorsavia.games.pearls.effects;

import org.anddev.andengine.d.a.j;
import org.anddev.andengine.f.a.f;

final class BubbleHideCallback implements j {

	@Override
	public final void a(Object data) {

	}

	@Override
	public final void a(f child, Object data) {
		EffectsManager.bubbleSprite.a(false);
	}
}
