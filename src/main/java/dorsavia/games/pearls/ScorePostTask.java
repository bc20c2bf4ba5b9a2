/*
 * Runnable that hands one score to the Scoreloop manager singleton as a finished game. Any
 * exception is printed and swallowed, so run never throws.
 */
package dorsavia.games.pearls;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

/**
 * Posts a score to ScoreLoop.
 */
final class ScorePostTask implements Runnable {
	final GameManager manager;
	private final Score score;

	ScorePostTask(GameManager manager, Score score) {
		this.manager = manager;
		this.score = score;
	}

	@Override
	public final void run() {
		try {
			ScoreloopManagerSingleton.get().onGamePlayEnded(score, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
