/*
 * run sets bannerFrame VISIBLE, the same step as ShowBannerTask, whatever type the task was built
 * with.
 */
package dorsavia.games.pearls.ads;

import android.view.View;

/**
 * Posted by onBannerLoaded: shows the banner frame. Every banner type shows in the same frame.
 */
final class ViewVisibilityTask implements Runnable {
	private final AdController2 ads;

	ViewVisibilityTask(AdController2 ads, int type) {
		this.ads = ads;
	}

	@Override
	public final void run() {
		this.ads.bannerFrame.setVisibility(View.VISIBLE);
	}
}
