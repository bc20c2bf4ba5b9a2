package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

/**
 * Triggered when parallax scene is shown. It resets the
 * camera value.
 */
final class ParallaxShownListener
	implements org.anddev.andengine.d.a.j {

	/**
	 * Nothing to do here.
	 * @param target camera to be moved
	 */
	@Override public final void a(final Object target) {
		// noop
	}

	/**
	 * Method called when event is finished.
	 * @param modifier current camera modifier
	 * @param target camera to be moved
	 */
	@Override public final void a(final f modifier,
			final Object target) {
		// Only the finish callback acts; it calls d(0) on the activity's camera.
		PearlsActivity.hudCamera.d(0);
	}
}
