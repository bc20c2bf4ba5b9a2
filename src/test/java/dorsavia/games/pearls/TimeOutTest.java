/*
 * Resumes a saved normal game and waits for the game-over result scene, whose Menu button must
 * clear the normal save. Then, after one group in an infinite game, it waits for the explosion,
 * checks the mine's b() and that the pearls fly off. It finally checks that the score drops to 95%
 * and the timer refills to about 20 before every pearl settles back on its cell.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.pearls.result.ResultScene;
import dorsavia.games.pearls.ui.Button;

/** The timer reaching 0 ends a normal game; in infinite mode the mine costs 5% and refills. */
@RunWith(RobolectricTestRunner.class)
public class TimeOutTest {

	@Test
	public void normalEndsInfiniteGoesOn() {
		Game.launch();
		Game.newGame(MainMenuManager.normalMenuItem);
		Game.backToMenu();
		assertTrue(GameSave.isGameActive(false));
		Game.tap(MainMenuManager.resumeMenuItem);
		Game.play(1.5f);
		Game.tap(MainMenuManager.normalMenuItem);
		Game.waitFor(() -> Game.engine().d().p() instanceof ResultScene);
		ResultScene result = (ResultScene) Game.engine().d().p();
		Button menu = null;
		for (c_2 child : result.getChildren()) {
			// The last enabled Button among the children is the one taken as Menu.
			if (child instanceof Button && ((Button) child).enabled) {
				menu = (Button) child;
			}
		}
		assertTrue(Game.texts(result).contains("game over"));
		Game.tap(menu);
		Game.waitFor(() -> Game.engine().d() == MainMenuManager.mainScene);
		assertFalse("the save is cleared", GameSave.isGameActive(false));

		Game.play(1.5f);
		Game.newGame(MainMenuManager.infiniteMenuItem);
		Game.drag(Game.FIRST_GROUP);
		long score = GameState.score;
		Game.waitFor(() -> Effects.explosion1.j_());
		Game.sync();
		assertEquals(200, Effects.mineSprite.b(), 0);
		Game.play(0.5f);
		assertTrue("the pearls fly", PearlField.pearls[0][0].b() < -100 || PearlField.pearls[0][0].c() < -100);
		Game.waitFor(() -> GameState.score != score);
		Game.sync();
		// The cast truncates the product: a score of 250 gives 237.5, stored as 237.
		assertEquals((long) (score * 0.95f), GameState.score);
		assertEquals(20, LevelTimer.seconds, 1);
		Game.play(1);
		for (int i = 0; i < 64; i++) {
			// Pearl i belongs at column i / 8 and row i % 8, each times 60: i = 10 is pearls[1][2]
			// at 60 and 120.
			assertEquals(i / 8 * 60, PearlField.pearls[i / 8][i % 8].b(), 0);
			assertEquals(i % 8 * 60, PearlField.pearls[i / 8][i % 8].c(), 0);
		}
	}

}
