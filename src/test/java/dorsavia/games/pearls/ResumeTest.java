/*
 * Saves an infinite game after one group and four seconds, then checks that the resume menu
 * enables only the infinite item. It then creates a normal save and resumes the infinite one. The
 * restore must bring back score, level, collected and target counts, every pearl's index and
 * special flag, and a timer within five seconds of the saved value. specials flattens the field as
 * index i to column i / 8 and row i % 8, so i = 9 is pearls[1][1].
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Resume offers only the modes with an active save and restores that save. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

	@Test
	public void resumeRestoresTheSaveOfItsMode() {
		Game.launch();
		Game.newGame(MainMenuManager.infiniteMenuItem);
		Game.drag(Game.FIRST_GROUP);
		Game.play(4);
		Game.backToMenu();
		long score = GameState.score;
		int seconds = GameSave.getTime(true);
		int[] field = Game.indexes();
		boolean[] specials = specials();
		assertTrue(score > 0);
		assertTrue(seconds < 20);

		Game.tap(MainMenuManager.resumeMenuItem);
		Game.play(1.5f);
		assertFalse("no normal save", MainMenuManager.normalMenuItem.enabled);
		// A disabled mode item is drawn at half alpha, and tapping it leaves the main scene
		// current.
		assertEquals(0.5f, MainMenuManager.normalMenuItem.getAlpha(), 0);
		assertTrue(MainMenuManager.infiniteMenuItem.enabled);
		Game.tap(MainMenuManager.normalMenuItem);
		assertSame(MainMenuManager.mainScene, Game.engine().d());
		Game.back(() -> !MainMenuManager.menuSliding);
		Game.play(1.5f);

		Game.newGame(MainMenuManager.normalMenuItem);
		assertEquals(0, GameState.score);
		// Starting and leaving a normal game with score 0 still leaves an active normal save,
		// which is what enables the normal item below.
		Game.backToMenu();

		Game.tap(MainMenuManager.resumeMenuItem);
		Game.play(1.5f);
		assertTrue(MainMenuManager.normalMenuItem.enabled);
		Game.tap(MainMenuManager.infiniteMenuItem);
		Game.waitFor(() -> Game.engine().d() == Game.activity.gameScene);
		assertTrue(GameFlags.infiniteMode);
		assertEquals(score, GameState.score);
		assertEquals(1, GameState.level);
		assertEquals(5, GameState.pearlsCollected);
		assertEquals(75, GameState.pearlsToCollect);
		assertArrayEquals(field, Game.indexes());
		assertArrayEquals(specials, specials());
		// The check is bounded both ways: the timer may have run a little since the save, but not
		// as much as five seconds.
		assertTrue(LevelTimer.seconds <= seconds && LevelTimer.seconds > seconds - 5);
	}

	private static boolean[] specials() {
		boolean[] specials = new boolean[64];
		for (int i = 0; i < 64; i++) {
			specials[i] = PearlField.pearls[i / 8][i % 8].hasSpecial;
		}
		return specials;
	}
}
