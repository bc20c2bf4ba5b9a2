/*
 * Reads both statics only when run, so they must be set by then.
 */
package dorsavia.games.pearls;

/**
 * When run, it hands MainMenuManager.mainScene to MainMenuManager.engine.
 */
final class ShowMainMenuRunnable implements Runnable {

	@Override
	public final void run() {
		MainMenuManager.engine.a(MainMenuManager.mainScene);
	}
}
