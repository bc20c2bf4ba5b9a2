/*
 * Sets bannerFrame to VISIBLE, undoing HideBannerTask. Unlike BottomCenterLayoutTask, it leaves
 * the layout unchanged.
 */
package dorsavia.games.pearls.ads;

import android.view.View;

/**
 * Posted by refreshAds: shows the banner frame.
 */
final class ShowBannerTask implements Runnable {
	private final AdController2 ads;

	ShowBannerTask(AdController2 ads) {
		this.ads = ads;
	}

	@Override
	public final void run() {
		this.ads.bannerFrame.setVisibility(View.VISIBLE);
	}
}
