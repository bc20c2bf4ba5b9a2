/*
 * Implemented by AdController2; the holders post onInterstitialLoaded and onInterstitialShown on
 * the UI thread.
 */
package dorsavia.games.pearls.ads;

/**
 * Interstitial results reported to the controller. The type is 0, 2, 4 or 5.
 */
public interface InterstitialCallback {
	void onInterstitialFailed();

	void onInterstitialLoaded(int type);

	void onInterstitialShown();
}
