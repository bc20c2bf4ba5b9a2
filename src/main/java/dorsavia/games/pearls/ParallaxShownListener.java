package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

/**
 * Triggered when parallax scene is shown. It makes the
 * background curtain transparent.
 */
final class ParallaxShownListener
	implements org.anddev.andengine.d.a.j {

	/**
	 * Nothing to do here.
	 * @param target curtain that faded
	 */
	@Override public final void a(final Object target) {
		// noop
	}

	/**
	 * Method called when event is finished.
	 * @param modifier current curtain modifier
	 * @param target curtain that faded
	 */
	@Override public final void a(final f modifier,
			final Object target) {
		// Only the finish callback acts; it calls d(0) on the activity's background curtain.
		PearlsActivity.backgroundCurtain.d(0);
	}
}
