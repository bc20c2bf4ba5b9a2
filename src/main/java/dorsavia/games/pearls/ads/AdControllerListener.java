/*
 * Holds the type 0 interstitial for AdController2. The volatile loaded flag is set by loadAsync,
 * read by isLoaded and cleared on showing, and every callback is posted to the UI thread.
 * loadToCacheAsync and destroyAsync simply forward to the load and show paths.
 */
package dorsavia.games.pearls.ads;

import android.app.Activity;

/**
 * Stand-in for interstitial type 0. A load reports it loaded; back press or destroyAsync shows it.
 */
final class AdControllerListener {
	private final Activity activity;
	private final InterstitialCallback callback;
	private volatile boolean loaded = false;

	AdControllerListener(AdController2 ads) {
		this.activity = ads.activity;
		this.callback = ads;
	}

	final void loadAsync() {
		this.loaded = true;
		this.activity.runOnUiThread(() -> this.callback.onInterstitialLoaded(0));
	}

	final void loadToCacheAsync() {
		loadAsync();
	}

	final boolean isLoaded() {
		return this.loaded;
	}

	final boolean handleBackPress() {
		if (!this.loaded) {
			return false;
		}

		// The flag is cleared before the post, so two back presses in a row report at most one
		// show.
		this.loaded = false;
		this.activity.runOnUiThread(this.callback::onInterstitialShown);
		return true;
	}

	// The controller calls this to show the loaded ad (showLevelStartAd, and showBackPressAd when
	// the back press did not), so it shows it as a back press does.
	final void destroyAsync() {
		handleBackPress();
	}
}
