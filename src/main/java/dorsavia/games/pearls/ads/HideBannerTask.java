/*
 * Uses GONE rather than INVISIBLE, so the frame takes no layout space until a task sets it VISIBLE
 * again.
 */
package dorsavia.games.pearls.ads;

import android.view.View;

/**
 * Posted by pauseAds: hides the banner frame.
 */
final class HideBannerTask implements Runnable {
	private final AdController2 ads;

	HideBannerTask(AdController2 ads) {
		this.ads = ads;
	}

	@Override
	public final void run() {
		this.ads.bannerFrame.setVisibility(View.GONE);
	}
}
