package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

/**
 * Game start listener: schedules GameStartRunnable
 * on the activity.
 */
final class GameStartListener
	implements org.anddev.andengine.d.a.j {

	/** activity that is triggering event. */
	final PearlsActivity activity;

	/**
	 * Constructor, initializes activity reference.
	 * @param hostActivity host activity
	 */
	GameStartListener(final PearlsActivity hostActivity) {
		// GameStartRunnable reads its scene through this reference.
		activity = hostActivity;
	}

	/**
	 * Nothing to do here.
	 * @param y entity to which modifier is attached
	 */
	@Override public final void a(final Object y) {
		// nothing
	}

	/**
	 * Schedules the game start runnable.
	 * @param x entity modifier
	 * @param y entity to which modifier is attached
	 */
	@Override public final void a(final f x,
			final Object y) {
		// The work goes to GameManager's activity as a GameStartRunnable, not done here; the
		// runnable still uses this listener's activity.
		GameManager.getInstance().getActivity().a(new GameStartRunnable(this));
	}

}
