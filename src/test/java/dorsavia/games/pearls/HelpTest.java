/*
 * Opens the help from the menu, waits for the first page's animation, then pages forward twice and
 * back once by tapping where the buttons show. It closes the help with OK and then with the back
 * key. pageContainer's b() is 240, 720 and 1200 on pages 0, 1 and 2, 480 apart.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The instruction pages, paged with next and previous, closed with OK and with the back key. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	@Test
	public void helpPagesThroughAndCloses() {
		Game.launch();
		Game.tap(MainMenuManager.helpMenuItem);
		Game.waitFor(() -> Game.engine().d() == InstructionsScene.instructionsScene);
		// The first page: the hand draws its chains while the ok mark, then the nok mark, shows.
		Game.waitFor(() -> InstructionsScene.okSprite.getAlpha() == 1 && InstructionsScene.handPointer.c() > 200);
		assertEquals(0, InstructionsScene.nokSprite.getAlpha(), 0);
		Game.waitFor(() -> InstructionsScene.nokSprite.getAlpha() == 1 && InstructionsScene.okSprite.getAlpha() == 0);

		// The buttons are tapped where they show: the camera follows the page container.
		Game.tap(425, 645); // next
		Game.waitFor(() -> InstructionsScene.pageContainer.b() == 720);
		Game.waitFor(() -> InstructionsScene.handPointer.b() > 600);
		Game.tap(425, 645); // next
		Game.waitFor(() -> InstructionsScene.pageContainer.b() == 1200);
		Game.tap(55, 645); // previous
		Game.waitFor(() -> InstructionsScene.pageContainer.b() == 720);
		assertEquals(1, InstructionsScene.currentPage);

		Game.tap(240, 645); // OK
		Game.sync();
		assertSame(MainMenuManager.mainScene, Game.engine().d());
		// OK also brings the container back to the first page's 240.
		assertEquals(240, InstructionsScene.pageContainer.b(), 0);

		Game.tap(MainMenuManager.helpMenuItem);
		Game.waitFor(() -> Game.engine().d() == InstructionsScene.instructionsScene);
		assertTrue(InstructionsScene.instructionsVisible);
		// Game.back allows up to three presses before failing.
		Game.back(() -> !InstructionsScene.instructionsVisible);
		assertSame(MainMenuManager.mainScene, Game.engine().d());
	}
}
