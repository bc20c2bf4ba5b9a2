/*
 * Launches and checks that the main menu is up with its play item's j_() holding. It then prints
 * each menu child's class name, b(), c() and text to the test output.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertTrue;

import org.anddev.andengine.d.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.pearls.ads.AdController2;

/** The launcher intent leads through the logo and loading screens to the main menu. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherIntentEndsOnTheMainMenu() {
		Game.launch();
		assertTrue(MainMenuManager.inMainMenu);
		assertTrue(MainMenuManager.playMenuItem.j_());
		for (c_2 item : MainMenuManager.mainScene.getChildren()) {
			org.anddev.andengine.d.a_2 entity = (org.anddev.andengine.d.a_2) item;
			String text = entity instanceof org.anddev.andengine.d.g.b
					? " \"" + ((org.anddev.andengine.d.g.b) entity).getText().replace('\n', ' ') + "\"" : "";
			System.out.println("menu: " + entity.getClass().getSimpleName() + " at (" + entity.b() + ", " + entity.c() + ")" + text);
		}
	}
}
