/*
 * Posts onBannerLoaded(1) to the UI thread on every loadAd call. No flag is kept, so repeated
 * loads each report again.
 */
package dorsavia.games.pearls.ads;

import android.app.Activity;

/**
 * Stand-in for banner type 1. A load reports the banner loaded.
 */
final class BannerAdHolder {
	private final Activity activity;
	private final BannerCallback callback;

	BannerAdHolder(AdController2 ads) {
		this.activity = ads.activity;
		this.callback = ads;
	}

	final void loadAd() {
		this.activity.runOnUiThread(() -> this.callback.onBannerLoaded(1));
	}

	// Nothing is held between loads, so there is nothing to stop or free.
	final void stopLoading() {
	}

	/**
	 * Empty, like stopLoading.
	 */
	final void destroy() {
	}
}
