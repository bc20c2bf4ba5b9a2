/*
 * Runs AdController2 outside the game on a plain activity with the main layout, and drives its
 * timers by idling the main looper. The first test shows an interstitial on the back key and then
 * at a level start. After each showing, it checks that the offer wall is ready at once but no
 * longer after 300 more seconds. The second test pauses the ads, which hides the banner frame,
 * lets a rotation period pass, and checks that after resuming a banner type is shown again. start
 * waits for the asynchronous set-up, and advance moves the looper's clock.
 */
package dorsavia.games.pearls.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dorsavia.games.pearls.R;

/**
 * AdController2 driven directly on a plain activity with the game's layout. The ads package is
 * instrumented so that its System.currentTimeMillis() follows the main looper's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "dorsavia.games.pearls.ads")
public class AdControllerTest {

	@Test
	public void interstitialsShownOnBackOrAtALevelStartKeepTheNextFiveMinutesAway() {
		com.appbrain.a_2.a().set("useLB", "false");
		AdController2 ads = start();
		advance(100); // the first interstitial is due 90 s after the start

		ads.showAdType(0, true);
		ads.offerWall.refreshAsync();
		assertTrue(ads.showBackPressAd()); // back: the loaded type-0 interstitial is shown
		ads.checkAdTimer();
		assertTrue(ads.offerWall.isOfferWallReady());
		advance(300);
		ads.checkAdTimer();
		assertFalse(ads.offerWall.isOfferWallReady());

		// The second round begins 600 seconds after the first showing.
		advance(300);
		ads.showAdType(0, true);
		ads.offerWall.refreshAsync();
		ads.showLevelStartAd(); // a level starts
		ads.checkAdTimer();
		assertTrue(ads.offerWall.isOfferWallReady());
		advance(300);
		ads.checkAdTimer();
		assertFalse(ads.offerWall.isOfferWallReady());
	}

	@Test
	public void bannersRotateAgainAfterAPause() {
		AdController2 ads = start();
		View frame = ads.activity.findViewById(R.id.bannerFrame);
		ads.pauseAds();
		assertEquals(View.GONE, frame.getVisibility());
		advance(60); // the rotation comes round while paused

		ads.resumeAds();
		assertEquals(View.VISIBLE, frame.getVisibility());
		// Resetting lastShownType to -1 makes any later banner visible as a value of 0 or more.
		ads.lastShownType = -1;
		advance(60);
		assertTrue(ads.lastShownType >= 0);
	}

	private static AdController2 start() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(R.layout.main);
		AdController2 ads = new AdController2();
		ads.init(activity, null);
		// The deadline is ten seconds of real time; each pass idles the main looper so that the
		// UI-thread half of the set-up can run.
		long end = System.nanoTime() + 10_000_000_000L;
		while (ads.offerWall == null) { // the set-up runs on its own thread, then on the UI thread
			assertTrue("set-up timed out", System.nanoTime() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ads;
	}

	private static void advance(int seconds) {
		// Idling for the given span runs every task due within it and moves the clock that the ads
		// package reads.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}
}
