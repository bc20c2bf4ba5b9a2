package dorsavia.games.pearls;

/**
 * Shared by both hint paths. Each branch attaches the single hintSequence to the entities of that
 * hint, and the bubble gets it in both cases.
 */
final class ChainEndCallback implements org.anddev.andengine.d.a.s {

	@Override
	public void a(final org.anddev.andengine.d.a.p pPathModifier) {
		// Called on the shared sequence once, before it is attached to several entities.
		HintOverlay.hintSequence.c();

		if (pPathModifier == HintOverlay.pathForward){
			HintOverlay.selectAllText.j();
			HintOverlay.selectAllText.a(HintOverlay.hintSequence);
			HintOverlay.handSprite.a(HintOverlay.hintSequence);
			HintOverlay.backgroundSprite.j();
			HintOverlay.backgroundSprite.a(HintOverlay.hintSequence);

		} else if (pPathModifier == HintOverlay.pathBackward){
			HintOverlay.atLeastTwoText.j();
			HintOverlay.atLeastTwoText.a(HintOverlay.hintSequence);
			HintOverlay.handSprite.a(HintOverlay.hintSequence);
			HintOverlay.atLeastTwoSprite.j();
			HintOverlay.atLeastTwoSprite.a(HintOverlay.hintSequence);
		}

		HintOverlay.bubbleSprite.j();
		HintOverlay.bubbleSprite.a(HintOverlay.hintSequence);
	}
}
