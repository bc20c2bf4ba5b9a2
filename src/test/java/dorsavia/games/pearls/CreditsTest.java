/*
 * Opens the credits from the menu and reads the scene's three layers in child order. Index 1 is
 * the scrolling content, whose second child carries the version text; index 2 holds the back
 * button. The test drags the content past its top limit, releases it, and closes the credits once
 * by the button and once by the back key.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.pearls.result.CreditsScene;
import dorsavia.games.pearls.ui.Button;

/** The credits scroll with the version name, follow a drag within their limits, and close. */
@RunWith(RobolectricTestRunner.class)
public class CreditsTest {

	@Test
	public void creditsScrollAndClose() {
		Game.launch();
		Game.tap(MainMenuManager.creditsMenuItem);
		Game.waitFor(() -> MainMenuManager.mainScene.p() instanceof CreditsScene);
		List<LimitedLayer> layers = new ArrayList<>();
		for (c_2 child : MainMenuManager.mainScene.p().getChildren()) {
			layers.add((LimitedLayer) child);
		}
		LimitedLayer content = layers.get(1);
		String version = ((org.anddev.andengine.d.g.b) content.getChildren().get(1)).getText();
		assertTrue(version, version.startsWith("PEARLS\nV.1.0\n")); // the manifest's versionName
		// The content's c() drops below -20 with no touch, so the scroll runs on its own.
		Game.waitFor(() -> content.c() < -20);

		Game.touch(MotionEvent.ACTION_DOWN, 240, 100);
		Game.touch(MotionEvent.ACTION_MOVE, 240, 700); // past the top: the content stops there
		assertEquals(0, content.c(), 0);
		// Moving the finger back 600 up shifts the content by 600 from its clamped 0.
		Game.touch(MotionEvent.ACTION_MOVE, 240, 100);
		assertEquals(-600, content.c(), 0.01f);
		Game.touch(MotionEvent.ACTION_UP, 240, 100);
		// After release the content keeps moving below -620.
		Game.waitFor(() -> content.c() < -620);

		Game.tap((Button) layers.get(2).getChildren().get(0)); // back
		Game.sync();
		assertFalse(MainMenuManager.mainScene.o());

		Game.tap(MainMenuManager.creditsMenuItem);
		Game.waitFor(() -> MainMenuManager.mainScene.p() instanceof CreditsScene);
		// Game.back retries up to three presses, since an ad can take the first.
		Game.back(() -> !MainMenuManager.mainScene.o());
		assertFalse(CreditsScene.creditsVisible);
	}
}
