/*
 * Plays one group in a normal game, returns to the menu, destroys the activity and launches a new
 * one, then checks that the stored stats and the normal save come back. Score and pearlsCollected
 * are static, so they are zeroed by hand before the relaunch to stand for a fresh process. After
 * that, the stats scene and the resumed game can only show the expected values if these are read
 * from storage.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.anddev.andengine.d.Shape;
import org.anddev.andengine.d.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

/** The saved game and the stats are read back by a new activity instance. */
@RunWith(RobolectricTestRunner.class)
public class PersistenceTest {

	@Test
	public void saveAndStatsSurviveARestart() {
		Game.launch();
		Game.newGame(MainMenuManager.normalMenuItem);
		Game.drag(Game.FIRST_GROUP);
		Game.backToMenu();
		long score = GameState.score;
		int[] field = Game.indexes();

		ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(Game.activity);
		GameState.score = 0; // what a new process starts with
		GameState.pearlsCollected = 0;
		Game.launch();

		SocialMenu social = null;
		for (c_2 child : MainMenuManager.mainScene.getChildren()) {
			if (child instanceof SocialMenu) {
				social = (SocialMenu) child;
			}
		}
		Game.tap(social.slideButton);
		Game.play(1);
		Game.tap(social.statsButton);
		Game.waitFor(() -> Game.engine().d() == StatsScene.statsScene);
		List<c_2> labels = StatsScene.statsScene.getChildren();
		// Children from index 9 are the value labels with time first, so 9 + 1 is the total and 9
		// + 3 is the cyan count, both 5 from the dragged group.
		assertEquals("total", "5", ((org.anddev.andengine.d.g.b) labels.get(9 + 1)).getText());
		assertEquals("cyan", "5", ((org.anddev.andengine.d.g.b) labels.get(9 + 3)).getText());
		Game.tap((Shape) labels.get(labels.size() - 1)); // home
		Game.waitFor(() -> Game.engine().d() == MainMenuManager.mainScene);
		Game.play(1.5f);

		Game.tap(MainMenuManager.resumeMenuItem);
		Game.play(1.5f);
		// The normal item is enabled only because the save survived the restart.
		assertTrue(MainMenuManager.normalMenuItem.enabled);
		Game.tap(MainMenuManager.normalMenuItem);
		Game.waitFor(() -> Game.engine().d() == Game.activity.gameScene);
		assertEquals(score, GameState.score);
		assertEquals(5, GameState.pearlsCollected);
		assertArrayEquals(field, Game.indexes());
	}
}
