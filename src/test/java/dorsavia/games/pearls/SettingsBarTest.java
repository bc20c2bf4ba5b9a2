/*
 * Opens and closes the main menu's settings bar with the gear, recording on every update the bar's
 * a() width together with which of the sound, vibrate, scores and gui toggles are enabled. A step
 * is logged only when the enabled set changes, so the lists show the width at each change. Opening
 * grows the width by 70 per toggle from 100 to 310; closing shrinks it through the same values and
 * ends at 0.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gear opens the settings bar step by step, enabling one toggle a step, and closes it in reverse. */
@RunWith(RobolectricTestRunner.class)
public class SettingsBarTest {

	@Test
	public void gearOpensAndClosesTheBarOneToggleAStep() {
		Game.launch();
		// Each frame, note the bar's width whenever the set of enabled toggles changes.
		List<String> steps = new ArrayList<>();
		// A one-element array lets the lambda keep the last seen set between updates.
		String[] last = {""};
		MainMenuManager.mainScene.a(new org.anddev.andengine.c.b.c.b(0, true, () -> {
			String enabled = (MainMenuManager.soundToggle.enabled ? "S" : "-") + (MainMenuManager.vibrateToggle.enabled ? "V" : "-")
					+ (MainMenuManager.scoresToggle.enabled ? "C" : "-") + (MainMenuManager.guiToggle.enabled ? "G" : "-");
			if (!enabled.equals(last[0])) {
				last[0] = enabled;
				steps.add((int) MainMenuManager.menuBar.a() + enabled);
			}
		}));
		Game.sync();

		Game.tap(MainMenuManager.gearMenu);
		Game.waitFor(() -> MainMenuManager.guiToggle.enabled);
		Game.play(1);
		// For example, "170SV--" is width 170 with sound and vibrate enabled. The first entry,
		// width 1 with none enabled, is logged by the sync before the gear is tapped.
		assertEquals(Arrays.asList("1----", "100S---", "170SV--", "240SVC-", "310SVCG"), steps);
		assertEquals(5, MainMenuManager.gearMenu.getCurrentTileIndex());

		steps.clear();
		Game.tap(MainMenuManager.gearMenu);
		Game.waitFor(() -> !MainMenuManager.soundToggle.enabled);
		Game.play(1);
		assertEquals(Arrays.asList("310SVC-", "240SV--", "170S---", "100----"), steps);
		assertEquals(0f, MainMenuManager.menuBar.a(), 0f);
		assertEquals(0, MainMenuManager.gearMenu.getCurrentTileIndex()); // the gear's closed frame
	}
}
