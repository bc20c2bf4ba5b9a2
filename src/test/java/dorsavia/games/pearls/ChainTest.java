/*
 * Plays the level-1 field through the touch path. It checks that refused taps and chains play an
 * error sound, show a hint and leave the field and score untouched. It then checks a whole group's
 * points, timer refill, drop-in, bubble text and bar growth, and the combo factor on a second
 * chain. Points are derived from the field, because a special on any chained pearl triples them.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.d.Shape;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.d.g.b;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chains on the level-1 field; only a chain over the whole colour group is collected. */
@RunWith(RobolectricTestRunner.class)
public class ChainTest {

	@Test
	public void wholeGroupIsCollectedLoneAndPartialAreRefused() {
		Game.launch();
		org.anddev.andengine.c.a_2.timeScale = 2; // slower, so the timer checks hold on a busy machine
		Game.newGame(MainMenuManager.normalMenuItem);

		// A cell's centre is at column*60+30, row*60+30, so this taps column 4, row 5.
		Game.tap(4 * 60 + 30, 5 * 60 + 30); // a lone pearl
		assertEquals(1, errorPlays());
		assertTrue("swap hint", HintOverlay.atLeastTwoSprite.j_());

		PearlSprite first = PearlField.pearls[0][0];
		Game.drag(new int[] {0, 0}, new int[] {1, 0}); // two of a group of five
		assertEquals(2, errorPlays());
		assertTrue("chain hint", HintOverlay.selectAllText.j_());
		// A refused chain moves nothing, so the same sprite is still in the corner.
		assertSame(first, PearlField.pearls[0][0]);
		assertEquals(0, GameState.score);

		PearlSprite above = PearlField.pearls[3][0];
		// Level 1 gives 10 per pearl, times 5 pearls, times 2 for a chain of five, tripled by a
		// special: 100, or 300.
		long points = 10 * 5 * 2 * (special(Game.FIRST_GROUP) ? 3 : 1);
		Game.play(6);
		assertTrue("the chain hint waits 5 s, then fades for 3 s", HintOverlay.selectAllText.j_());
		Game.drag(Game.FIRST_GROUP);
		Game.play(1);
		int seconds = LevelTimer.seconds;
		assertTrue("the move restored the 20 seconds", seconds > 15);
		assertEquals(points, GameState.score);
		assertEquals(Long.toString(points), GameState.bonusText.getText());
		assertEquals(5, GameState.pearlsCollected);
		// Column 3's pearl at row 0 falls to row 1, the cell that FIRST_GROUP emptied there.
		assertSame("the pearl above drops into the gap", above, PearlField.pearls[3][1]);
		assertEquals(60, above.c(), 0);
		assertEquals("at full size again", 1, above.e(), 0);
		assertTrue(shown("NICE!"));
		// 75 is the level-1 target, so 5 collected pearls give 7 + (int)(2330 / 75f) = 7 + 31 =
		// 38, within half a unit.
		assertEquals(7 + (int) (466 * 5 / 75f), fullBar().a(), 0.5f);
		Game.play(2);
		assertTrue("the countdown goes on", LevelTimer.seconds < seconds);

		// Six colour-1 cells at the bottom right, ordered so each touches the one before;
		// special() asserts their colour.
		int[][] sameColour = {{5, 6}, {5, 7}, {6, 7}, {6, 6}, {7, 6}, {7, 7}};
		// A second chain in a row takes the 1.5 combo factor: 10 × 6 × 2 × 1.5 = 180, or 540 with
		// a special. The cast drops any fraction.
		long combo = (long) (10 * 6 * 2 * (special(sameColour) ? 3 : 1) * 1.5f);
		Game.drag(sameColour);
		assertEquals(points + combo, GameState.score);
		assertEquals("COMBO!", GameState.comboText.getText());
		assertEquals(11, GameState.pearlsCollected);
	}

	/**
	 * Fails unless every cell holds colour 1, and reports whether any of them carries a special.
	 */
	private static boolean special(int[][] cells) {
		boolean special = false;
		for (int[] cell : cells) {
			assertEquals(1, PearlField.pearls[cell[0]][cell[1]].getIndex());
			special |= PearlField.pearls[cell[0]][cell[1]].hasSpecial;
		}
		return special;
	}

	/**
	 * Sums the play counts of all four error sounds, so a refused move counts whichever of them
	 * played.
	 */
	private static int errorPlays() {
		int plays = 0;
		for (String name : new String[] {"ERROR", "A-A-A", "NO-NO", "OOPS"}) {
			plays += ((org.anddev.andengine.a.b.a) SoundManager.getInstance().soundCache.get(name)).getPlayCount();
		}
		return plays;
	}

	/** Whether the feedback bubble shows the given word. */
	private static boolean shown(String word) {
		// Looks one level below the root layer for a b child whose text equals word, under a
		// parent whose j_() holds.
		for (c_2 child : Game.activity.rootLayer.getChildren()) {
			Shape shape = (Shape) child;
			for (c_2 inner : shape.getChildren()) {
				if (shape.j_() && inner instanceof b && word.equals(((b) inner).getText())) {
					return true;
				}
			}
		}
		return false;
	}

	private static Shape fullBar() {
		for (c_2 child : Game.activity.rootLayer.getChildren()) {
			Shape shape = (Shape) child;
			// The progress bar is picked out by b() of 7 and c() of 542. Throws if nothing
			// matches.
			if (shape.b() == 7 && shape.c() == 542) {
				return shape;
			}
		}
		throw new AssertionError("no progress bar");
	}
}
