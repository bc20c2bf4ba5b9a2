/*
 * Plays a normal game into a pause through the on-screen button, checks that the timer stands
 * while paused, and checks that it runs again after Resume. It then pauses by focus loss plus the
 * controller's pause and leaves through Menu. Leaving that way must store a normal-mode save
 * holding the current score and seconds, and the stats must count the five cyan pearls that the
 * first dragged group collected. The buttons helper finds the pause scene's buttons by kind and
 * orders them by b(), so index 0 is Menu and index 1 is Resume.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.anddev.andengine.d.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorsavia.games.pearls.result.PauseScene;
import dorsavia.games.pearls.ui.Button;
import dorsavia.games.pearls.ui.ToggleButton;

/** The pause button or focus loss pauses the game; Resume goes on, Menu saves and leaves. */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {

	@Test
	public void pauseResumeAndMenu() {
		Game.launch();
		Game.newGame(MainMenuManager.normalMenuItem);
		Game.drag(Game.FIRST_GROUP);

		Game.tap(30, 640); // the pause button
		Game.sync();
		PauseScene pause = (PauseScene) Game.engine().d().p();
		// The pause scene carries four toggles, picked out by asking the helper for kind
		// ToggleButton.
		assertEquals(4, buttons(pause, ToggleButton.class).size());
		int seconds = LevelTimer.seconds;
		Game.play(3);
		assertEquals("the timer stands", seconds, LevelTimer.seconds);
		Game.tap(buttons(pause, Button.class).get(1)); // Resume
		Game.sync();
		assertNull(Game.engine().d().p());
		Game.play(3);
		assertTrue(LevelTimer.seconds < seconds);

		// Records whether onPause reached the activity, which the assertion after controller.pause
		// checks before the pause scene is used.
		AtomicBoolean paused = new AtomicBoolean();
		Game.activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityPaused(Activity activity) { paused.set(true); }
			public void onActivityCreated(Activity activity, Bundle state) {}
			public void onActivityStarted(Activity activity) {}
			public void onActivityResumed(Activity activity) {}
			public void onActivityStopped(Activity activity) {}
			public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
			public void onActivityDestroyed(Activity activity) {}
		});
		Game.activity.onWindowFocusChanged(false); // Home: the focus goes, then the activity pauses
		Game.controller.pause();
		assertTrue("Activity.onPause ran", paused.get());
		Game.sync();
		pause = (PauseScene) Game.engine().d().p();
		Game.tap(buttons(pause, Button.class).get(0)); // Menu
		Game.waitFor(() -> Game.engine().d() == MainMenuManager.mainScene);
		// The argument false selects the normal-mode save slot; ResumeTest reads the infinite slot
		// with true.
		assertTrue(GameSave.isGameActive(false));
		assertEquals(GameState.score, GameSave.getTotalScore(false));
		assertEquals(LevelTimer.seconds, GameSave.getTime(false));
		assertEquals(5, PreferenceManager.getDefaultSharedPreferences(Game.activity)
				.getLong("STATS_CYAN_PEARLS_COLLECTED", 0));
	}

	/** The pause scene's buttons of one kind (plain: Menu and Resume), left to right. */
	private static List<Button> buttons(PauseScene scene, Class<?> kind) {
		List<Button> buttons = new ArrayList<>();
		for (c_2 child : scene.getChildren()) {
			// A ToggleButton is also a Button, so the test compares both sides: with kind
			// ToggleButton only toggles pass, and with any other kind only plain Buttons pass.
			if (child instanceof Button && (kind == ToggleButton.class) == (child instanceof ToggleButton)) {
				buttons.add((Button) child);
			}
		}
		buttons.sort((a, b) -> Float.compare(a.b(), b.b()));
		return buttons;
	}
}
