package dorsavia.games.pearls;

import org.anddev.andengine.f.a.f;

/**
 * Level complete listener: schedules LevelCompleteRunnable
 * on the activity.
 */
final class LevelCompleteListener
	implements org.anddev.andengine.d.a.j {

	/** activity that is triggering event. */
	final PearlsActivity activity;

	/**
	 * Constructor, initializes activity reference.
	 * @param hostActivity host activity
	 */
	LevelCompleteListener(final PearlsActivity hostActivity) {
		// LevelCompleteRunnable reads its scene through this reference.
		activity = hostActivity;
	}

	/**
	 * Nothing to do here.
	 * @param item entity to which modifier is attached
	 */
	@Override public final void a(final Object item) {
		// nothing
	}

	/**
	 * Schedules the level complete runnable.
	 * @param modifier entity modifier
	 * @param item entity to which modifier is attached
	 */
	@Override public final void a(final f modifier,
			final Object item) {
		// The work goes to GameManager's activity as a LevelCompleteRunnable, not done here; the
		// runnable still uses this listener's activity.
		GameManager.getInstance().getActivity().a(new LevelCompleteRunnable(this));
	}

}
