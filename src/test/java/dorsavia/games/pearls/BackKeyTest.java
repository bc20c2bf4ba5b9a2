/*
 * Starts a normal game, collects one chain of five, then presses back until the engine's current
 * scene reports a non-null p(), which must be the WaitScene. The test then waits for the menu and
 * checks what was written to the false saves, the ones a normal game uses: active flag, score,
 * pearls, the exact field and the longest chain in the stats.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.pearls.result.WaitScene;

/** Back in a game shows the wait scene, then saves the game and stats and returns to the menu. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {

	@Test
	public void backInAGameSavesAndShowsTheMenu() {
		Game.launch();
		Game.newGame(MainMenuManager.normalMenuItem);
		Game.drag(Game.FIRST_GROUP);
		// The field is captured right after the move, so the saved field must match it cell for
		// cell.
		int[] field = Game.indexes();

		org.anddev.andengine.c.a_2.timeScale = 1; // to see the wait scene's 0.2 s
		do { // a loaded ad takes a press first
			Game.activity.onBackPressed();
			Game.sync();
		} while (Game.engine().d().p() == null);
		assertTrue(Game.engine().d().p() instanceof WaitScene);
		// Back to ten times speed so the wait and the save finish quickly.
		org.anddev.andengine.c.a_2.timeScale = 10;

		Game.waitFor(() -> Game.engine().d() == MainMenuManager.mainScene);
		assertTrue(GameSave.isGameActive(false));
		assertEquals(GameState.score, GameSave.getTotalScore(false));
		// 5 is the size of FIRST_GROUP, the only chain dragged, so it is both the collected count
		// and the longest chain.
		assertEquals(5, GameSave.getPearlsCollected(false));
		assertArrayEquals(field, GameSave.getFieldValues(false));
		assertTrue("Resume is offered", MainMenuManager.resumeMenuItem.enabled);
		assertEquals("the longest chain is kept in the stats", 5, SettingsStore.getInt("STATS_LONGEST_CHAIN"));
	}
}
