/*
 * Saves two different games, one for each mode, then restores the false one through startGame,
 * reloadPool and restoreField. It checks every counter, each cell's colour and the two specials.
 * It then checks the true save directly, including its minimum time, and that clearing it leaves
 * the other save active.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GameSave keeps one save per mode; a save is read back into the game and the field. */
@RunWith(RobolectricTestRunner.class)
public class GameSaveTest {

	/**
	 * Five colours repeat with a one-step shift per row, so no two neighbouring cells share a
	 * colour.
	 */
	private static final String[] FIELD = {
			"12345123", "23451234", "34512345", "45123451", "51234512", "12345123", "23451234", "34512345"};

	@Test
	public void eachModeKeepsItsOwnSave() {
		Game.rules();
		// 165 pearls, 33 of each colour 1 to 5, for reloadPool to take from.
		for (int i = 0; i < 33 * 5; i++) {
			PearlPool.pearls.add(Game.pearl(i % 5 + 1));
		}
		Game.field(FIELD);
		// Specials at column 1, row 2 and column 6, row 7, matched below as 12 and 67 by
		// column*10+row.
		PearlField.pearls[1][2].attachSpecial();
		PearlField.pearls[6][7].attachSpecial();
		set(1234, 3, 247, 200, 157, 12);
		GameSave.save(false);
		Game.field("11111111", "11111111", "11111111", "11111111", "11111111", "11111111", "11111111", "11111111");
		set(99, 1, 75, 10, 0, 3);
		GameSave.save(true);

		GameFlags.infiniteMode = false; // Resume, Normal: what loadSavedGame does
		GameState.startGame(true);
		PearlPool.reloadPool();
		PearlField.restoreField();
		assertEquals(1234, GameState.score);
		assertEquals(3, GameState.level);
		assertEquals(247, GameState.pearlsToCollect);
		assertEquals(200, GameState.pearlsCollected);
		assertEquals(157, GameState.previousTarget);
		// 12 is the LevelTimer.seconds value stored by the first save.
		assertEquals(12, GameSave.getTime(false));
		for (int column = 0; column < 8; column++) {
			for (int row = 0; row < 8; row++) {
				PearlSprite pearl = PearlField.pearls[column][row];
				assertEquals(FIELD[row].charAt(column) - '0', pearl.getIndex());
				assertEquals(column * 10 + row == 12 || column * 10 + row == 67, pearl.hasSpecial);
			}
		}

		assertEquals(99, GameSave.getTotalScore(true));
		assertEquals(1, GameSave.getFieldValues(true)[63]);
		// The true save stored 3 seconds, yet reads back 5.
		assertEquals("at least 5 seconds", 5, GameSave.getTime(true));
		GameSave.clearActive(true);
		assertFalse(GameSave.isGameActive(true));
		assertTrue(GameSave.isGameActive(false));
	}

	private static void set(long score, int level, long target, long collected, long previous, int seconds) {
		GameState.score = score;
		GameState.level = level;
		GameState.pearlsToCollect = target;
		GameState.pearlsCollected = collected;
		GameState.previousTarget = previous;
		LevelTimer.seconds = seconds;
	}
}
