package dorsavia.games.pearls;

/**
 * Game start runnable.
 */
final class GameStartRunnable
	implements Runnable {
	/** event that triggered runnable. */
	private final GameStartListener owner;

	/** Constructor, initializes events that started this class.
	 * @param o event that started class
	 */
	GameStartRunnable(final GameStartListener o) {
		owner = o;
	}

	/** Resets the scene position and enables online mode. */
	@Override public final void run() {
		owner.activity.pearlLayer.j();
		// The scene is back at 0, 0 before online mode is set.
		owner.activity.pearlLayer.a_(0, 0);
		GameManager.getInstance().setOnlineMode(true);
	}
}
