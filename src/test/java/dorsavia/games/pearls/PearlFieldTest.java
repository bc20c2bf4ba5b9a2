/*
 * Sets up the rules and a fixed 8x8 field before each test, then checks the group search and the
 * drop-and-refill step directly on PearlField's static state. Each string of the field is a row
 * and each character a column, as the expected cells show: row 0, "12333222", puts a 1 at column
 * 0. findMatches gathers into matchedPearls and sets minCol to maxRow, so the list is cleared
 * before each search. dropPearls moves pearls down over cleared cells and refills the top from
 * PearlPool.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The field rules under the chain: matching a colour group and dropping pearls into the gaps. */
@RunWith(RobolectricTestRunner.class)
public class PearlFieldTest {

	@Before
	public void field() {
		Game.rules();
		Game.field(
				"12333222",
				"12111222",
				"12121222",
				"11121112",
				"22222211",
				"33333132",
				"33333313",
				"33333333");
	}

	@Test
	public void aGroupFollowsOrthogonalNeighboursAcrossRowsAndColumns() {
		PearlField.matchedPearls.clear();
		// The point lies inside column 7, row 4, at 60 units a cell. That cell's 1 joins the group
		// of 1s winding from column 0 through rows 0 to 4, which gives columns 0 to 7 and rows 0
		// to 4 as bounds.
		PearlField.findMatches(PearlField.getPearlAt(7 * 60 + 59, 4 * 60 + 1), 1);
		Set<String> cells = new HashSet<>();
		for (PearlSprite pearl : PearlField.matchedPearls) {
			cells.add(pearl.column + "," + pearl.row);
		}
		assertEquals(Set.of("0,0", "0,1", "0,2", "0,3", "1,3", "2,1", "2,2", "2,3", "3,1", "4,1", "4,2", "4,3",
				"5,3", "6,3", "6,4", "7,4"), cells); // not the diagonal (5,5)
		assertEquals(List.of(0, 7, 0, 4), List.of(PearlField.minCol, PearlField.maxCol, PearlField.minRow, PearlField.maxRow));

		PearlField.matchedPearls.clear();
		// Cell (5,5) is a 1 whose four neighbours are all 2 or 3, so it matches only itself.
		PearlField.findMatches(PearlField.pearls[5][5], 1);
		assertEquals(List.of(PearlField.pearls[5][5]), PearlField.matchedPearls);
	}

	@Test
	public void pearlsAboveFallIntoTheGapsAndThePoolFillsTheTop() {
		for (int i = 0; i < 10; i++) {
			PearlPool.pearls.add(Game.pearl(4));
		}
		// Column 2 holds 3,1,1,1,2,3,3,3 from row 0 down. Clearing rows 3 and 5 leaves two gaps,
		// so rows 0 to 2 fall by two, row 4 falls by one, and rows 6 and 7 stay.
		PearlSprite[] column = PearlField.pearls[2].clone();
		column[2].attachSpecial();
		for (int row : new int[] {3, 5}) { // collected, as the touch handler leaves them
			PearlPool.usedPearls.add(column[row]);
			PearlField.clearCell(column[row]);
		}

		// Ten pool pearls plus the two collected give twelve candidates; two of them fill rows 0
		// and 1, and the other ten must end up back in the pool.
		List<PearlSprite> free = new ArrayList<>(PearlPool.pearls);
		free.addAll(PearlPool.usedPearls);
		PearlField.dropPearls();
		assertSame(column[4], PearlField.pearls[2][5]);
		assertSame(column[2], PearlField.pearls[2][4]);
		assertSame(column[1], PearlField.pearls[2][3]);
		assertSame(column[0], PearlField.pearls[2][2]);
		assertEquals(4, column[2].row);
		for (int row = 0; row < 2; row++) { // from the pool, which the collected pearls joined
			assertTrue(free.remove(PearlField.pearls[2][row]));
			assertEquals(row, PearlField.pearls[2][row].row);
		}
		assertEquals(free.size(), PearlPool.pearls.size());
		assertTrue(PearlPool.pearls.containsAll(free));
		assertTrue(PearlPool.usedPearls.isEmpty());

		// The special attached to the pearl from old row 2 owns a sparkle; after one update both
		// report c() of 240, the value row 4 gives at 60 per row.
		org.anddev.andengine.d.f.a sparkle = PearlPool.sparkles.get(column[2].specialIndex);
		sparkle.onUpdate(1);
		column[2].onUpdate(1);
		assertEquals(4 * 60, column[2].c(), 0);
		assertEquals("the sparkle falls with its pearl", 4 * 60, sparkle.c(), 0);
	}
}
