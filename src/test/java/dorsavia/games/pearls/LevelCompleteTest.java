/*
 * Plays whole levels by chaining the largest colour group that has a path through every pearl. It
 * checks vibration, the success text and the tallied score, sharing through a chooser, and Next
 * moving to level 2. After a second level, Menu must leave a level-3 save with its target and
 * score. chain() finds each move by a flood fill per group and a depth-first path search.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.Shape;
import org.anddev.andengine.d.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.pearls.result.ResultScene;
import dorsavia.games.pearls.ui.Button;

/** Enough pearls end the level; the result scene tallies, shares, goes on or saves and leaves. */
@RunWith(RobolectricTestRunner.class)
public class LevelCompleteTest {

	@Test
	public void collectingTheTargetEndsTheLevel() throws Exception {
		Game.launch();
		Game.newGame(MainMenuManager.normalMenuItem);
		ResultScene result = playLevel();
		Vibrator vibrator = (Vibrator) Game.activity.getSystemService(Context.VIBRATOR_SERVICE);
		// A non-null pattern shows the vibrator was started.
		assertNotNull("vibrated", shadowOf(vibrator).getPattern());
		assertTrue(Game.texts(result).contains("Success!"));
		// The score shows up once the tally has reached it.
		Game.waitFor(() -> Game.texts(result).contains(Long.toString(GameState.score)));

		Game.tap(Game.child(result, "ShareButton"));
		Intent chooser = shadowOf(Game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

		// buttons() sorts by b(), so index 1 is Next and index 0 is Menu.
		Game.tap(buttons(result).get(1)); // Next
		Game.waitFor(() -> Game.engine().d().p() == null);
		Game.sync();
		assertEquals(2, GameState.level);
		assertEquals(75 + 82, GameState.pearlsToCollect);
		// The new level starts with a 75 + 82 target and about 20 s on the timer.
		assertEquals(20, LevelTimer.seconds, 1);

		ResultScene second = playLevel();
		Game.tap(buttons(second).get(0)); // Menu
		Game.waitFor(() -> Game.engine().d() == MainMenuManager.mainScene);
		assertTrue(GameSave.isGameActive(false));
		// Leaving after level 2 saves level 3 with its target of 75 + 82 + 90.
		assertEquals(3, GameSave.getLevel(false));
		assertEquals(75 + 82 + 90, GameSave.getPearlsToCollect(false));
		assertEquals(GameState.score, GameSave.getTotalScore(false));
	}

	/** Chains whole groups until the target is reached, then waits for the result scene. */
	private static ResultScene playLevel() {
		while (GameState.pearlsCollected < GameState.pearlsToCollect) {
			Game.drag(chain());
		}
		Game.waitFor(() -> Game.engine().d().p() instanceof ResultScene);
		// Half a game second more for the result scene to lay out before it is returned.
		Game.play(0.5f);
		return (ResultScene) Game.engine().d().p();
	}

	/** The longest path through a whole colour group, each pearl next to the one before. */
	private static int[][] chain() {
		// Flood-fills each cell's group once, then tries every group cell as the start of a path
		// through the whole group. The largest group with such a path wins. Groups of one are
		// skipped, since a lone pearl is refused.
		int[][] best = null;
		boolean[][] seen = new boolean[8][8];
		for (int c = 0; c < 8; c++) {
			for (int r = 0; r < 8; r++) {
				if (!seen[c][r]) {
					List<int[]> group = new ArrayList<>();
					collect(c, r, PearlField.pearls[c][r].getIndex(), seen, group);
					for (int[] start : group) {
						List<int[]> path = new ArrayList<>();
						// Once best is as long as the group, no start of that group is searched.
						if (group.size() > 1 && (best == null || group.size() > best.length)
								&& walk(start, group, new boolean[8][8], path)) {
							best = path.toArray(new int[0][]);
						}
					}
				}
			}
		}
		// Fails when no group of two or more has a path covering it.
		assertNotNull("a chainable group", best);
		return best;
	}

	private static void collect(int c, int r, int index, boolean[][] seen, List<int[]> group) {
		// Stops at the edge, at visited cells and at other colours. seen is shared, so each cell
		// joins exactly one group.
		if (c < 0 || c > 7 || r < 0 || r > 7 || seen[c][r] || PearlField.pearls[c][r].getIndex() != index) {
			return;
		}
		seen[c][r] = true;
		group.add(new int[] {c, r});
		collect(c + 1, r, index, seen, group);
		collect(c - 1, r, index, seen, group);
		collect(c, r + 1, index, seen, group);
		collect(c, r - 1, index, seen, group);
	}

	/**
	 * Depth-first search for a path through every cell of the group. It marks and appends the
	 * cell, succeeds at full length, and otherwise tries each unused neighbour. On failure it
	 * undoes both steps so sibling branches start clean. Example: {0,0}, {1,0}, {1,1} goes from
	 * {0,0} to {1,0} to {1,1}, reaches size 3 and returns true.
	 */
	private static boolean walk(int[] cell, List<int[]> group, boolean[][] used, List<int[]> path) {
		used[cell[0]][cell[1]] = true;
		path.add(cell);
		if (path.size() == group.size()) {
			return true;
		}
		for (int[] next : group) {
			// A Manhattan distance of 1 allows only horizontal and vertical neighbours, never
			// diagonals.
			if (!used[next[0]][next[1]] && Math.abs(next[0] - cell[0]) + Math.abs(next[1] - cell[1]) == 1
					&& walk(next, group, used, path)) {
				return true;
			}
		}
		used[cell[0]][cell[1]] = false;
		path.remove(path.size() - 1);
		return false;
	}


	/** The result's Menu and Next buttons, left to right. */
	private static List<Button> buttons(ResultScene scene) {
		List<Button> buttons = new ArrayList<>();
		for (c_2 child : scene.getChildren()) {
			if (child instanceof Button) {
				buttons.add((Button) child);
			}
		}
		// Sorted left to right by b().
		buttons.sort((a, b) -> Float.compare(a.b(), b.b()));
		return buttons;
	}

}
