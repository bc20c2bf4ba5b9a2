/*
 * execute() starts a new Thread on every call, so calling it twice runs configure() twice in
 * parallel.
 */
package dorsavia.games.pearls.ads;

import android.os.Process;

/**
 * Runs the controller's configure() on a new background thread with lowered priority.
 */
final class ThreadPriorityTask implements Runnable {
	private final AdController2 ads;

	// The byte only tells this constructor apart; it carries nothing.
	ThreadPriorityTask(AdController2 ads, byte unused) {
		this.ads = ads;
	}

	final void execute() {
		new Thread(this).start();
	}

	@Override
	public final void run() {
		// The priority is set on the new thread before configure() runs, so the caller's thread
		// keeps its priority.
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		this.ads.configure();
	}
}
