/*
 * Turns each settings toggle on the main menu off and on, checking both the immediate effect and
 * the stored preference, then does the same for the gui toggle in a game's pause scene. A toggle's
 * selected flag marks its setting as off, as the vibrate toggle starting selected with vibration
 * disabled shows. The scores toggle turns scores on only once the terms on the current session are
 * accepted. The pause scene is reached by focus loss, and its fourth toggle swaps the parallax
 * background between backgroundRect alone and another shape.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.TermsOfService;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.d.d.a.g;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dorsavia.games.pearls.result.PauseScene;
import dorsavia.games.pearls.ui.ToggleButton;

/** The setting toggles in the menu and in the pause scene act at once and are stored for the next start. */
@RunWith(RobolectricTestRunner.class)
public class TogglesTest {

	@Test
	public void togglesActAndAreStored() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		prefs.edit().putBoolean("setting_vibrate", false).commit(); // turned off in an earlier run
		PearlsActivity activity = Game.launch();
		assertFalse(Settings.vibrateEnabled);
		assertTrue(MainMenuManager.vibrateToggle.selected);
		Game.tap(MainMenuManager.gearMenu);
		Game.waitFor(() -> MainMenuManager.guiToggle.enabled);

		Game.tap(MainMenuManager.soundToggle);
		// The sound pool's a() reads 0 after sound is turned off and 1 after it is turned back on.
		assertEquals(0f, SoundManager.getInstance().soundPool.a(), 0f);
		assertFalse(prefs.getBoolean("setting_sound", true));
		Game.tap(MainMenuManager.soundToggle);
		assertEquals(1f, SoundManager.getInstance().soundPool.a(), 0f);
		assertTrue(prefs.getBoolean("setting_sound", false));

		Game.tap(MainMenuManager.vibrateToggle);
		// Turning vibration on gives a 600 ms vibration at once.
		assertEquals(600, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertTrue(prefs.getBoolean("setting_vibrate", false));

		// Scores: off, then on while the terms are not accepted (stays off), then on with them accepted.
		Game.tap(MainMenuManager.scoresToggle);
		assertFalse(prefs.getBoolean("setting_scores", true));
		Game.tap(MainMenuManager.scoresToggle);
		// With the terms not accepted, the toggle is left selected, that is off, and the stored
		// value stays false.
		Game.sync();
		assertTrue(MainMenuManager.scoresToggle.selected);
		assertFalse(prefs.getBoolean("setting_scores", true));
		Session.getCurrentSession().getUsersTermsOfService().setStatus(TermsOfService.Status.ACCEPTED);
		Game.tap(MainMenuManager.scoresToggle);
		assertTrue(Settings.scoresEnabled);
		assertTrue(prefs.getBoolean("setting_scores", false));

		// Play slides the mode buttons in and back slides them out again; then a game, paused by
		// losing focus: the pause scene's gui toggle reloads the background.
		Game.tap(MainMenuManager.playMenuItem);
		Game.play(1.5f);
		Game.back(() -> !MainMenuManager.menuSliding);
		Game.play(1.5f);
		// After back, the normal item sits at a b() of -201, slid out, before the game starts from
		// it.
		assertEquals(-201, MainMenuManager.normalMenuItem.b(), 0);
		Game.newGame(MainMenuManager.normalMenuItem);
		activity.onWindowFocusChanged(false);
		Game.waitFor(() -> activity.gameScene.p() instanceof PauseScene);
		List<ToggleButton> toggles = new ArrayList<>();
		for (c_2 child : activity.gameScene.p().getChildren()) {
			if (child instanceof ToggleButton toggle) {
				toggles.add(toggle);
			}
		}
		// Index 3 in child order is the gui toggle.
		ToggleButton gui = toggles.get(3);
		Game.tap(gui);
		List<g> layers = activity.parallaxBackground.getEntities();
		// With gui off, the background holds backgroundRect as its only layer.
		assertEquals(1, layers.size());
		assertSame(ParallaxBackgroundManager.backgroundRect, layers.get(0).getShape());
		assertFalse(prefs.getBoolean("setting_gui", true));
		Game.tap(gui);
		c_2 background = activity.parallaxBackground.getEntities().get(0).getShape();
		assertTrue(background instanceof org.anddev.andengine.d.f.d);
		assertTrue(prefs.getBoolean("setting_gui", false));
	}
}
