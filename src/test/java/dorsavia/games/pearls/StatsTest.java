/*
 * Writes known stats to the preferences before launch, opens the stats scene from the social panel
 * and compares its nine value labels. It then leaves the scene by the home button, and again by
 * the back key. The values show the formatting: 3725000 milliseconds is 3725 seconds, shown as
 * 01:02:05, and the total of 30 is the five colour counts 4 + 5 + 6 + 7 + 8, without the 12
 * specials.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.d.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The social panel's stats button shows the stored stats; home and the back key return. */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {

	@Test
	public void statsShowTheStoredCounts() {
		// The longest chain is written with putInt, every other stat with putLong.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putLong("STATS_TIME_PLAYED", 3725000).putInt("STATS_LONGEST_CHAIN", 17)
				.putLong("STATS_SPECIAL_PEARLS_COLLECTED", 12).putLong("STATS_WHITE_PEARLS_COLLECTED", 4)
				.putLong("STATS_CYAN_PEARLS_COLLECTED", 5).putLong("STATS_GREEN_PEARLS_COLLECTED", 6)
				.putLong("STATS_MAGENTA_PEARLS_COLLECTED", 7).putLong("STATS_YELLOW_PEARLS_COLLECTED", 8).commit();
		Game.launch();
		SocialMenu social = null;
		for (c_2 child : MainMenuManager.mainScene.getChildren()) {
			if (child instanceof SocialMenu menu) {
				social = menu;
			}
		}
		Game.tap(social.slideButton);
		Game.tap(social.statsButton);
		Game.waitFor(() -> Game.engine().d() == StatsScene.statsScene);

		// The labels follow their shadows: time, total, white, cyan, green, magenta, yellow, specials, longest chain.
		List<String> labels = new ArrayList<>();
		// subList(9, 18) takes children 9 to 17, the nine value labels.
		for (c_2 child : StatsScene.statsScene.getChildren().subList(9, 18)) {
			labels.add(((org.anddev.andengine.d.g.b) child).getText());
		}
		assertEquals(Arrays.asList("01:02:05", "30", "4", "5", "6", "7", "8", "12", "17"), labels);

		// The tap lands on the home button's position; afterwards statsVisible must be false, and
		// the main scene must be current again.
		Game.tap(240, 665); // home
		Game.sync();
		assertSame(MainMenuManager.mainScene, Game.engine().d());
		assertFalse(StatsScene.statsVisible);

		Game.tap(social.statsButton);
		Game.waitFor(() -> Game.engine().d() == StatsScene.statsScene);
		// The back key must lead to the same state as the home button.
		Game.back(() -> !StatsScene.statsVisible);
		Game.sync();
		assertSame(MainMenuManager.mainScene, Game.engine().d());
	}
}
