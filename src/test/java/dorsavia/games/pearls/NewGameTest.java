/*
 * Starts a normal game and then an infinite one from the menu, and checks that each begins on the
 * first preset layout with score 0, level 1 and 75 pearls to collect. Between the two starts, the
 * timer is seen counting down with its label kept in step. assertLevelOne reads the layouts
 * through reflection, so it depends on the private levelLayouts field keeping its name and its
 * int[][][] shape.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Play, then Normal or Infinite, starts level 1 on the preset field with the timer running. */
@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

	@Test
	public void normalAndInfiniteStartLevelOne() throws Exception {
		Game.launch();
		Game.newGame(MainMenuManager.normalMenuItem);
		assertFalse(GameFlags.infiniteMode);
		assertLevelOne();
		int seconds = LevelTimer.seconds;
		assertTrue(seconds > 15);
		Game.play(3);
		// After three played seconds the count must have dropped by at least two: from a start of
		// 20 it must read 18 or less.
		assertTrue("counts down", LevelTimer.seconds <= seconds - 2);
		// The label shows the count zero-padded to two digits, so 9 seconds must read "09".
		assertEquals(String.format("%02d", LevelTimer.seconds), LevelTimer.timerText.getText());

		Game.backToMenu();
		Game.newGame(MainMenuManager.infiniteMenuItem);
		assertTrue("the infinite save slot", GameFlags.infiniteMode);
		assertLevelOne();
	}

	private static void assertLevelOne() throws Exception {
		java.lang.reflect.Field layouts = PearlField.class.getDeclaredField("levelLayouts");
		layouts.setAccessible(true);
		// Index 0 of levelLayouts is the level-1 preset, indexed [column][row] like
		// PearlField.pearls, which the loop below compares one column of eight at a time.
		int[][] preset = ((int[][][]) layouts.get(null))[0];
		for (int column = 0; column < 8; column++) {
			int[] indexes = new int[8];
			for (int row = 0; row < 8; row++) {
				indexes[row] = PearlField.pearls[column][row].getIndex();
			}
			assertArrayEquals(preset[column], indexes);
		}
		assertEquals(0, GameState.score);
		assertEquals(1, GameState.level);
		assertEquals(75, GameState.pearlsToCollect);
	}
}
