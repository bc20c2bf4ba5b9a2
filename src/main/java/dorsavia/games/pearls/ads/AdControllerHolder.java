/*
 * Tracks the type 0 banner with a volatile loaded flag. loadAsync sets the flag and posts
 * onBannerLoaded(0) to the UI thread; handleBackPress uses it up once to post an interstitial
 * shown; both destroy methods only clear it.
 */
package dorsavia.games.pearls.ads;

import android.app.Activity;

/**
 * Stand-in for banner type 0. A load reports the banner loaded; the loaded ad can also be shown
 * on back press.
 */
final class AdControllerHolder {
	private final Activity activity;
	private final BannerCallback bannerCallback;
	private final InterstitialCallback interstitialCallback;
	private volatile boolean loaded = false;

	AdControllerHolder(AdController2 ads) {
		this.activity = ads.activity;
		this.bannerCallback = ads;
		this.interstitialCallback = ads;
	}

	final void loadAsync() {
		this.loaded = true;
		this.activity.runOnUiThread(() -> this.bannerCallback.onBannerLoaded(0));
	}

	/**
	 * After one successful call, later calls return false until loadAsync runs again.
	 */
	final boolean handleBackPress() {
		if (!this.loaded) {
			return false;
		}

		this.loaded = false;
		this.activity.runOnUiThread(this.interstitialCallback::onInterstitialShown);
		return true;
	}

	final void destroy() {
		this.loaded = false;
	}

	final void destroyAsync() {
		this.loaded = false;
	}
}
