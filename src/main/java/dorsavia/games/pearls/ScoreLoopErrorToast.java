package dorsavia.games.pearls;

import android.widget.Toast;

/**
 * Shows a message that ScoreLoop could not be started.
 */
final class ScoreLoopErrorToast implements Runnable {
	final GameManager manager;

	ScoreLoopErrorToast(GameManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		// A Toast needs a thread with a Looper, so this is meant to run on the UI thread.
		Toast.makeText(manager.getActivity(), "Error starting ScoreLoop", Toast.LENGTH_SHORT).show();
	}
}
