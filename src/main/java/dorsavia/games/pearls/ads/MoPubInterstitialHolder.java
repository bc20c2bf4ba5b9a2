/*
 * Tracks the type 2 interstitial with a volatile flag that loadAsync sets and showIfReady clears.
 * showIfReady posts onInterstitialShown only when the flag is set, and showAsync only calls
 * showIfReady, so one load yields at most one show.
 */
package dorsavia.games.pearls.ads;

import android.app.Activity;

/**
 * Stand-in for interstitial type 2. A load reports it loaded; both show calls show a loaded one.
 */
final class MoPubInterstitialHolder {
	private final Activity activity;
	private final InterstitialCallback callback;
	private volatile boolean loaded = false;

	MoPubInterstitialHolder(AdController2 ads) {
		this.activity = ads.activity;
		this.callback = ads;
	}

	final void loadAsync() {
		this.loaded = true;
		this.activity.runOnUiThread(() -> this.callback.onInterstitialLoaded(2));
	}

	final void showIfReady() {
		if (this.loaded) {
			this.loaded = false;
			this.activity.runOnUiThread(this.callback::onInterstitialShown);
		}
	}

	final void showAsync() {
		showIfReady();
	}
}
