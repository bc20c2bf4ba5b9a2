/*
 * Finishes AdController2 setup on the UI thread after configure has run. It stores the banner
 * views in the controller, sets software layers on them, and picks the banner unit and size from
 * the screen's pixel width, density and the tablet flag. It then turns off backup loading and
 * promo ads on small screens, creates the retryTask and Random that showNextAd needs, and starts
 * PromoLoadTask.
 */
package dorsavia.games.pearls.ads;

import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdSize;

import java.util.Random;

import dorsavia.games.pearls.R;

final class LayoutInitializer implements Runnable {
	private final AdController2 ads;

	LayoutInitializer(AdController2 ads) {
		this.ads = ads;
	}

	@Override
	public final void run() {
		this.ads.bannerFrame = (FrameLayout)this.ads.activity.findViewById(R.id.bannerFrame);
		this.ads.smallBannerFrame = (FrameLayout)this.ads.activity.findViewById(R.id.smallBannerFrame);
		this.ads.mediumBannerFrame = (FrameLayout)this.ads.activity.findViewById(R.id.mediumBannerFrame);
		this.ads.leftBannerLayout = (RelativeLayout)this.ads.activity.findViewById(R.id.leftBanner);
		this.ads.largeBannerFrame = (FrameLayout)this.ads.activity.findViewById(R.id.largeBannerFrame);
		this.ads.rightBannerLayout = (RelativeLayout)this.ads.activity.findViewById(R.id.rightBanner);

		LayerTypeHelper.setSoftwareLayer(this.ads.rightBannerLayout);
		LayerTypeHelper.setSoftwareLayer(this.ads.smallBannerFrame);
		LayerTypeHelper.setSoftwareLayer(this.ads.leftBannerLayout);
		LayerTypeHelper.setSoftwareLayer(this.ads.bannerFrame);
		LayerTypeHelper.setSoftwareLayer(this.ads.largeBannerFrame);
		
		// Get screen height and width in pixels:
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.ads.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		float logicalDensity = displayMetrics.density;
		
		int SCREEN_WIDTH = displayMetrics.widthPixels;
		int SCREEN_HEIGHT = displayMetrics.heightPixels;
		
		String msg = "width = " + SCREEN_WIDTH + "    height = "  + SCREEN_HEIGHT;

		// Tiers by raw pixel width. Example: 720 px falls in the 640 tier (640 x 100); 480 px gets
		// the 468 id but the same 320 x 50 size as the smallest tier.
		if (SCREEN_WIDTH >= 728) {
			this.ads.adUnitId = "YOUR_AD_SPACE_ID_728";
			this.ads.adWidth = 728;
			this.ads.adHeight = 90;
		} else if (SCREEN_WIDTH >= 640){
			this.ads.adUnitId = "YOUR_AD_SPACE_ID_640";
			this.ads.adWidth = 640;
			this.ads.adHeight = 100;
		} else if (SCREEN_WIDTH >= 468) {
			this.ads.adUnitId = "YOUR_AD_SPACE_ID_468";
			this.ads.adWidth = 320;
			this.ads.adHeight = 50;
		} else {
			this.ads.adUnitId = "YOUR_AD_SPACE_ID_320";
			this.ads.adWidth = 320;
			this.ads.adHeight = 50;
		}
		
		// Compares pixels with density-scaled widths. Example: 1080 px at density 3.0 fails 2184,
		// 1920 and 1404, so it gets BANNER; at density 2.0 it passes 936 and gets IAB_BANNER on a
		// tablet. The first three branches choose the same way, so only the 468 threshold and the
		// tablet flag change the result.
		if (SCREEN_WIDTH >= (728 * logicalDensity))
		{
			if (this.ads.isTablet()) {
				this.ads.adSize = AdSize.IAB_BANNER;
			} else {
				this.ads.adSize = AdSize.BANNER;
			}
		}
		else if (SCREEN_WIDTH >= (640 * logicalDensity))
		{
			if (this.ads.isTablet()) {
				this.ads.adSize = AdSize.IAB_BANNER;
			} else {
				this.ads.adSize = AdSize.BANNER;
			}
		}
		else if (SCREEN_WIDTH >= (468 * logicalDensity))
		{
			if (this.ads.isTablet()) {
				this.ads.adSize = AdSize.IAB_BANNER;
			} else {
				this.ads.adSize = AdSize.BANNER;
			}
		} else {
			this.ads.adSize = AdSize.BANNER;
		}
		
		// Set only for heights above 480 px; otherwise AdConfig.appId keeps whatever it held.
		if (SCREEN_HEIGHT > 480) {
			AdConfig.appId = "YOUR_APP_ID";
		}
		
		// This runs after configure, so a small screen overrides any remote useLB value.
		if ((SCREEN_WIDTH < 320) || (SCREEN_HEIGHT < 320)) {
			this.ads.loadBackupEnabled = false;
		}
		
		if ((SCREEN_WIDTH < 320) || (SCREEN_HEIGHT < 480)) {
			this.ads.promoEnabled = false;
		}

		// random and retryTask are null until this point, and showNextAd and scheduleRetry depend
		// on them.
		this.ads.retryTask = new AdRefreshTask(this.ads);
		this.ads.random = new Random();

		// This already runs on the UI thread, so runOnUiThread runs PromoLoadTask at once rather
		// than queuing it.
		this.ads.activity.runOnUiThread(new PromoLoadTask(this.ads));
	}
}
