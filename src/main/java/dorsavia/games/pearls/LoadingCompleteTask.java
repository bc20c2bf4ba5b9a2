package dorsavia.games.pearls;

/**
 * Loads resources, runs the load-done hook, then sets the main scene, in that order.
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
		screen.engine.a(screen.createMainScene());
	}
}
