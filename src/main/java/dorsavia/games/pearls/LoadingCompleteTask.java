package dorsavia.games.pearls;

/**
 * Loads resources, builds logos, then sets the splash scene, in that order.
 */
final class LoadingCompleteTask implements Runnable {
	final LoadingScreen screen;
	
	/**
	 * LoadingCompleteTask constructor
	 */
	LoadingCompleteTask(final LoadingScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.loadResources();
		screen.onLoadingDone();
		screen.scene.a(screen.createSplashScene());
	}
}
