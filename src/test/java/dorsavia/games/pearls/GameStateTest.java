/*
 * Scores chains straight through GameState.addPearls without launching, starting each test from
 * startGame(false) at level 1. It checks points by level, chain size, specials and the combo
 * ladder, and level targets through collectPearls and nextLevel. The score and combo state carry
 * from one chain call to the next, so the assertions' order matters.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scoring by level, chain size, special and combo, and the growing level targets. */
@RunWith(RobolectricTestRunner.class)
public class GameStateTest {

	@Before
	public void newGame() {
		Game.rules();
		GameState.startGame(false);
	}

	@Test
	public void pointsGrowWithLevelSizeSpecialAndCombo() {
		// Level 1, two pearls: 10 × 2 = 20, no combo yet.
		assertEquals(20, chain(2, 2, false));
		// A second colour-2 chain: 10 × 5 × size factor 2 × combo 1.5 = 150.
		assertEquals(10 * 5 * 2 * 1.5, chain(2, 5, false), 0);
		assertEquals("COMBO!", GameState.comboText.getText());
		// 10 × 7 × size factor 3 × special 3 × double combo 2 = 1260.
		assertEquals(10 * 7 * 3 * 3 * 2, chain(2, 7, true));
		assertEquals("DOUBLE COMBO!", GameState.comboText.getText());
		assertEquals(10 * 2 * 2, chain(2, 2, false));
		assertEquals("SUPER COMBO!", GameState.comboText.getText());
		// 10 × 10 × size factor 5 × insane combo 3 = 1500.
		assertEquals(10 * 10 * 5 * 3, chain(2, 10, false));
		assertEquals("INSANE COMBO!", GameState.comboText.getText());
		assertEquals("the combo starts over", 20, chain(2, 2, false));
		// A colour-3 chain after colour 2 takes no combo factor: 20.
		assertEquals(20, chain(3, 2, false));
		GameState.level = 2;
		// Level 2 × 10 × three pearls = 60.
		assertEquals(2 * 10 * 3, chain(1, 3, false));
		assertEquals(20 + 150 + 1260 + 40 + 1500 + 20 + 20 + 60, GameState.score);
		assertEquals("the longest chain", 10, GameState.bestChain);
	}

	@Test
	public void targetsGrowEachLevel() {
		// The level-1 target is 75: 74 pearls fall short, one more reaches it.
		assertFalse(GameState.collectPearls(74));
		assertTrue(GameState.collectPearls(1));
		GameState.nextLevel();
		assertEquals(2, GameState.level);
		assertEquals(75, GameState.previousTarget);
		assertEquals(75 + 82, GameState.pearlsToCollect);
		GameState.nextLevel();
		GameState.nextLevel();
		// Each next level adds a larger step, 82, then 90, then 99, to the running total.
		assertEquals(75 + 82 + 90 + 99, GameState.pearlsToCollect);
	}

	/** Scores a chain of the given colour and size, as the touch handler does; returns its points. */
	private static long chain(int colour, int size, boolean special) {
		// The chain's colour is given only through the one pearl put in usedPearls.
		long before = GameState.score;
		PearlPool.usedPearls.clear();
		PearlPool.usedPearls.add(Game.pearl(colour));
		GameState.addPearls(size, special);
		return GameState.score - before;
	}
}
