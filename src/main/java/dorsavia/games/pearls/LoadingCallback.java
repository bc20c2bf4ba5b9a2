/*
 * Callback whose a() has the given LoadingScreen run showLoadingAnimation.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.c.b.c.a;

final class LoadingCallback implements a {
	final LoadingScreen screen;
	
	/**
	 * LoadingCallback constructor
	 */
	LoadingCallback(final LoadingScreen screen) {
		this.screen = screen;
	}

	@Override
	public void a() {
		screen.showLoadingAnimation();
	}
}
