/*
 * Runs the level-complete step against the listener's activity. It calls j() on pearlLayer, moves
 * the layer to 0, 0, then calls showLevelResult(true); TimeUpHandler calls the same method with
 * false.
 */
package dorsavia.games.pearls;

/**
 * Level complete runnable.
 */
final class LevelCompleteRunnable
	implements Runnable {
	/** event that triggered runnable. */
	private final LevelCompleteListener owner;

	/** Constructor, initializes events that started this class.
	 * @param listener event that started class
	 */
	LevelCompleteRunnable(final LevelCompleteListener listener) {
		owner = listener;
	}

	/** Resets the scene position and shows the level-complete result. */
	@Override public final void run() {
		owner.activity.pearlLayer.j();
		// The scene is back at 0, 0 before the result is shown.
		owner.activity.pearlLayer.a_(0, 0);
		GameManager.getInstance().showLevelResult(true);
	}
}
