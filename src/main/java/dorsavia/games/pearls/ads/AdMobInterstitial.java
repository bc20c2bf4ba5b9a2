/*
 * Keeps a volatile loaded flag for the type 4 interstitial. loadAsync sets it and reports loaded
 * on the UI thread; showIfReady clears it and reports shown, and does nothing when the flag is
 * clear.
 */
package dorsavia.games.pearls.ads;

import android.app.Activity;

/**
 * Stand-in for interstitial type 4. A load reports it loaded; showIfReady shows a loaded one.
 */
final class AdMobInterstitial {
	private final Activity activity;
	private final InterstitialCallback callback;
	private volatile boolean loaded = false;

	AdMobInterstitial(AdController2 ads) {
		this.activity = ads.activity;
		this.callback = ads;
	}

	final void loadAsync() {
		this.loaded = true;
		this.activity.runOnUiThread(() -> this.callback.onInterstitialLoaded(4));
	}

	/**
	 * Unlike AdControllerListener.handleBackPress, this returns nothing, so callers cannot tell
	 * whether a show happened.
	 */
	final void showIfReady() {
		if (this.loaded) {
			this.loaded = false;
			this.activity.runOnUiThread(this.callback::onInterstitialShown);
		}
	}
}
