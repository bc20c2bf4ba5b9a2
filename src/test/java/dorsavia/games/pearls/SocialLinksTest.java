/*
 * Launches the game, finds the social panel and the app wall button among the main scene's
 * children, slides the panel open and taps each button. opened taps a shape, checks that the
 * intent the activity started next is a view intent, and returns its data. Each assertion
 * therefore compares one button's target. The profile button switches from a web address to the
 * app's own scheme once the app package is installed in the shadow package manager.
 */
package dorsavia.games.pearls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.anddev.andengine.d.Shape;
import org.anddev.andengine.d.c_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The social panel's buttons and the app wall button each start their view intent. */
@RunWith(RobolectricTestRunner.class)
public class SocialLinksTest {

	@Test
	public void socialButtonsOpenTheirPages() {
		PearlsActivity activity = Game.launch();
		SocialMenu social = null;
		Shape appWall = null;
		for (c_2 child : MainMenuManager.mainScene.getChildren()) {
			if (child instanceof SocialMenu menu) {
				social = menu;
			} else if (child instanceof AppWallButton button) {
				appWall = button;
			}
		}
		Game.tap(social.slideButton);
		assertEquals("http://www.facebook.com/100000000000000", opened(activity, social.facebookButton));
		PackageInfo facebookApp = new PackageInfo();
		facebookApp.packageName = "com.facebook.katana";
		// Installing the package changes what the next tap of the same profile button opens.
		shadowOf(activity.getPackageManager()).installPackage(facebookApp);
		assertEquals("fb://profile/100000000000000", opened(activity, social.facebookButton));
		assertEquals("market://search?q=pub:\"ExampleStudio\"", opened(activity, social.marketButton));
		assertEquals("http://m.facebook.com/pages/ExampleStudio/100000000000000?v=feed", opened(activity, social.facebookPageButton));
		assertEquals("http://www.youtube.com/user/examplestudio", opened(activity, social.youtubeButton));
		assertEquals("http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID", opened(activity, appWall));
	}

	private static String opened(PearlsActivity activity, Shape button) {
		Game.tap(button);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}
}
