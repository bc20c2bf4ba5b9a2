/*
 * Each loadAsync posts onBannerLoaded(2) to the UI thread and keeps no flag, so every call reports
 * loaded again. MoPubBannerLoadTask is the caller.
 */
package dorsavia.games.pearls.ads;

import android.app.Activity;

/**
 * Stand-in for banner type 2. A load reports the banner loaded.
 */
final class MoPubBanner {
	private final Activity activity;
	private final BannerCallback callback;

	MoPubBanner(AdController2 ads) {
		this.activity = ads.activity;
		this.callback = ads;
	}

	final void loadAsync() {
		this.activity.runOnUiThread(() -> this.callback.onBannerLoaded(2));
	}

	// Nothing is held between loads, so there is nothing to free.
	final void destroy() {
	}
}
