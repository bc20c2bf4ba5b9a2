/*
 * Offer wall holder with the same volatile-flag pattern as the interstitial holders, except that
 * loading goes through refreshAsync. The controller can test readiness with isOfferWallReady.
 */
package dorsavia.games.pearls.ads;

import android.app.Activity;

/**
 * Stand-in for the offer wall, interstitial type 5. A refresh reports it loaded; the show calls
 * show a loaded one.
 */
final class OfferWallHolder {
	private final Activity activity;
	private final InterstitialCallback callback;
	private volatile boolean loaded = false;

	OfferWallHolder(AdController2 ads) {
		this.activity = ads.activity;
		this.callback = ads;
	}

	final void refreshAsync() {
		this.loaded = true;
		this.activity.runOnUiThread(() -> this.callback.onInterstitialLoaded(5));
	}

	final boolean isOfferWallReady() {
		return this.loaded;
	}

	final void showOfferWall() {
		if (this.loaded) {
			this.loaded = false;
			this.activity.runOnUiThread(this.callback::onInterstitialShown);
		}
	}

	// The time since the last interstitial plays no part here: a loaded wall is always shown.
	final boolean showOfferWallAfter(long elapsedMillis) {
		// The flag is read before showOfferWall clears it, so the return value also tells whether
		// a show happened. Reading it afterwards would always give false.
		boolean wasLoaded = this.loaded;
		showOfferWall();
		return wasLoaded;
	}
}
