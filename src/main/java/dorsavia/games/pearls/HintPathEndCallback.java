/*
 * Path-end listener that hands each entity of the finished hint its own copy of
 * HintOverlay.hintSequence. The path argument is matched by identity against selectAllPath and
 * atLeastTwoPath; any other path skips both branches but still reaches the bubble step.
 */
package dorsavia.games.pearls;

/**
 * Shared by both hint paths. Each branch attaches a copy of hintSequence to each entity of that
 * hint, and the bubble gets one in both cases.
 */
final class HintPathEndCallback implements org.anddev.andengine.d.a.s {

	@Override
	public void a(final org.anddev.andengine.d.a.p pPathModifier) {
		// Called on the shared sequence once, before a copy of it is attached to each entity.
		HintOverlay.hintSequence.c();

		// This is an identity check: only the exact selectAllPath object takes this branch.
		if (pPathModifier == HintOverlay.selectAllPath){
			HintOverlay.selectAllText.j();
			// Each entity gets a separate deepCopy, so no two entities share one sequence
			// instance.
			HintOverlay.selectAllText.a(HintOverlay.hintSequence.deepCopy());
			HintOverlay.handSprite.a(HintOverlay.hintSequence.deepCopy());
			HintOverlay.backgroundSprite.j();
			HintOverlay.backgroundSprite.a(HintOverlay.hintSequence.deepCopy());

		} else if (pPathModifier == HintOverlay.atLeastTwoPath){
			HintOverlay.atLeastTwoText.j();
			HintOverlay.atLeastTwoText.a(HintOverlay.hintSequence.deepCopy());
			HintOverlay.handSprite.a(HintOverlay.hintSequence.deepCopy());
			HintOverlay.atLeastTwoSprite.j();
			HintOverlay.atLeastTwoSprite.a(HintOverlay.hintSequence.deepCopy());
		}

		HintOverlay.bubbleSprite.j();
		HintOverlay.bubbleSprite.a(HintOverlay.hintSequence.deepCopy());
	}
}
