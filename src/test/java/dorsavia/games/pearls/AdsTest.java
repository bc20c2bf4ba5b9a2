/*
 * Sets the ad settings and a stored promo image before launch, then follows the banner through the
 * menu, the exit prompt and the credits. Banner shows are observed through lastShownType: the test
 * sets it to -1, and any new show sets it back to zero or more. The looper is advanced on
 * Robolectric's clock, so 60 s of rotation take no real time.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dorsavia.games.pearls.ads.AdController2;
import dorsavia.games.pearls.result.CreditsScene;
import dorsavia.games.pearls.result.ExitScene;

/**
 * The ad settings are read at the start, a banner shows and rotates every 60 s, the first
 * back in the menu is the exit ad, the exit prompt's in-house campaign pauses the banners and the
 * credits resume them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Test
	public void adsFollowTheirSettingsRotateBannersAndTakeTheExit() {
		String promo = "http://127.0.0.1/promo.png";
		// Written before Game.launch, so the start-up read of the settings already sees them.
		com.appbrain.a_2.a().set("useMConExit", "true");
		com.appbrain.a_2.a().set("useMCRandom", "false"); // the offer wall is kept for the exit
		com.appbrain.a_2.a().set("useLB", "false"); // no back-press ad from the backup network
		com.appbrain.a_2.a().set("inHouseImage", promo);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("inHouseImageURL", promo).commit(); // fetched in an earlier run
		PearlsActivity activity = Game.launch();
		AdController2 ads = AdController2.getInstance();
		View banner = activity.findViewById(R.id.bannerFrame);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(ads.lastShownType >= 0);

		// -1 means no show has happened yet. After 59 s it must still be -1, and the 60th second
		// must bring a new show.
		ads.lastShownType = -1;
		advance(59);
		assertEquals(-1, ads.lastShownType);
		advance(1);
		assertTrue(ads.lastShownType >= 0);

		activity.onBackPressed();
		Game.sync();
		assertFalse(MainMenuManager.mainScene.o()); // the exit ad took it
		// The second press reaches the menu and opens ExitScene. With the in-house campaign active
		// there, the banner is gone, and a full 60 s brings no new show.
		activity.onBackPressed();
		Game.waitFor(() -> MainMenuManager.mainScene.p() instanceof ExitScene);
		Game.sync();
		assertEquals(View.GONE, banner.getVisibility());
		ads.lastShownType = -1;
		advance(60);
		assertEquals(-1, ads.lastShownType);

		// Leaving the prompt and opening the credits makes the banner visible again, and the next
		// 60 s bring a rotation.
		activity.onBackPressed();
		Game.waitFor(() -> !MainMenuManager.mainScene.o());
		Game.tap(MainMenuManager.creditsMenuItem);
		Game.waitFor(() -> MainMenuManager.mainScene.p() instanceof CreditsScene);
		Game.sync();
		assertEquals(View.VISIBLE, banner.getVisibility());
		advance(60);
		assertTrue(ads.lastShownType >= 0);
	}

	/**
	 * Runs the main looper tasks that fall due within the given span of Robolectric's clock, not
	 * real time.
	 */
	private static void advance(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}
}
