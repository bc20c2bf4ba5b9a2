/*
 * Lets the ad controller singleton be initialised from a posted Runnable. The activity is stored
 * once at construction and is used for both arguments of every init call.
 */
package dorsavia.games.pearls;

import dorsavia.games.pearls.ads.AdController2;

/**
 * Runnable that initializes the ad controller.
 */
final class AdInitRunnable
	implements Runnable {

	/** host activity. */
	private final PearlsActivity activity;

	/** Constructor, sets activity reference.
	 * @param hostActivity current activity
	 */
	AdInitRunnable(final PearlsActivity hostActivity) {
		activity = hostActivity;
	}

	/** This is done on run. */
	@Override
	public final void run() {
		// The activity is passed as both arguments to init.
		AdController2.getInstance().init(activity, activity);
	}
}
