/*
 * Drives the Scores menu item before and after the terms are accepted, then plays a normal game to
 * its end so that the score is submitted. Stats are written to the preferences before launch, so
 * the achievement checks start from stored values. With the terms not accepted, the item turns
 * scores off, stores that, and shows the terms dialog without starting an activity. Once the terms
 * are accepted, the item starts the entry screen and turns scores on. menuButton picks the
 * game-over scene's Menu button, whose tap triggers the submission.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.TermsOfService;
import com.scoreloop.client.android.ui.EntryScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import org.anddev.andengine.d.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import dorsavia.games.pearls.result.ResultScene;
import dorsavia.games.pearls.ui.Button;

/**
 * The Scores item asks for the terms (declined: scores off, terms dialog); once accepted it
 * opens the entry screen, and the end of a game submits the score and awards the achievements the
 * stored stats reach.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

	@Test
	public void scoresGoThroughTheTermsAndSubmitAtTheEndOfAGame() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// Stats count time in milliseconds, as StatsTest shows 3725000 as 01:02:05, so 2700000 is
		// 45 minutes. The 95 magenta pearls plus the six of the group dragged below make 101, and
		// the magenta100 achievement is expected right after the drag.
		prefs.edit().putLong("STATS_TIME_PLAYED", 2700000L).putLong("STATS_MAGENTA_PEARLS_COLLECTED", 95L).commit();
		PearlsActivity activity = Game.launch();

		Game.tap(MainMenuManager.scoresMenuItem);
		assertFalse(Settings.scoresEnabled);
		assertFalse(prefs.getBoolean("setting_scores", true));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("You must accept the terms in order to use Scoreloop.", shadowOf(dialog).getMessage().toString());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Accepting the terms on the current session is what lets the second tap open the entry
		// screen.
		Session.getCurrentSession().getUsersTermsOfService().setStatus(TermsOfService.Status.ACCEPTED);
		Game.tap(MainMenuManager.scoresMenuItem);
		Intent entry = shadowOf(activity).getNextStartedActivity();
		assertEquals(EntryScreenActivity.class.getName(), entry.getComponent().getClassName());
		assertTrue(Settings.scoresEnabled);
		assertTrue(prefs.getBoolean("setting_scores", false));

		Game.newGame(MainMenuManager.normalMenuItem);
		Game.play(1);
		// The level-1 layout's magenta group: column 0 rows 3-6 and column 1 rows 4-5.
		Game.drag(new int[] {0, 3}, new int[] {0, 4}, new int[] {1, 4}, new int[] {1, 5}, new int[] {0, 5}, new int[] {0, 6});
		long score = GameState.score;
		assertTrue(score > 0);
		assertTrue(ScoreloopManagerSingleton.get().getAchievement("example.games.pearls.awards.magenta100").isAchieved());

		// Time runs out: the game-over result scene; its Menu button submits the score.
		Game.waitFor(() -> Game.engine().d().p() instanceof ResultScene);
		Game.sync();
		Game.tap(menuButton(Game.engine().d().p()));
		Game.waitFor(() -> ScoreloopManagerSingleton.get().getLastSubmittedScore() != null);
		Score submitted = ScoreloopManagerSingleton.get().getLastSubmittedScore();
		// The submitted score carries the final game score, level 1, and mode 0 for the normal
		// game.
		assertEquals(score, submitted.getValue(), 0);
		assertEquals(Integer.valueOf(1), submitted.getLevel());
		assertEquals(Integer.valueOf(0), submitted.getMode());
		// Checked after submission, with the play time stored before launch.
		assertTrue(ScoreloopManagerSingleton.get().getAchievement("example.games.pearls.awards.m45").isAchieved());
	}

	/** The result scene's Menu button: its one visible plain Button (Next is hidden after a game over). */
	private static Button menuButton(org.anddev.andengine.d.d.b scene) {
		for (c_2 child : scene.getChildren()) {
			// Comparing the exact class leaves out subclasses such as ToggleButton. The first
			// child that also passes j_() is taken, and a scene without one fails the test.
			if (child.getClass() == Button.class && ((Button) child).j_()) {
				return (Button) child;
			}
		}
		throw new AssertionError("no menu button");
	}
}
