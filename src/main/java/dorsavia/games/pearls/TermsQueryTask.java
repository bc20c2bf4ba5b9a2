/*
 * Runnable that starts a Scoreloop terms-of-service query for the manager's activity. The answer
 * goes to a TermsObserver that carries this task and the same mode string.
 */
package dorsavia.games.pearls;

import com.scoreloop.client.android.core.controller.TermsOfServiceController;

/**
 * Queries whether the Scoreloop terms of service are accepted.
 */
final class TermsQueryTask implements Runnable {
	final GameManager manager;
	private final String mode;

	TermsQueryTask(final GameManager manager, final String mode) {
		this.manager = manager;
		this.mode = mode;
	}

	@Override
	public final void run() {
		final TermsObserver observer = new TermsObserver(this,
				mode);
		final TermsOfServiceController controller = new TermsOfServiceController(
				observer);
		controller.query(manager.getActivity());
	}
}
