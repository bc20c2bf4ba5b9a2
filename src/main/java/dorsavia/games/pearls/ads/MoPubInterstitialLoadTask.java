/*
 * Calls moPubInterstitial.loadAsync, which marks it loaded and reports type 2. The holder must
 * exist first.
 */
package dorsavia.games.pearls.ads;

/**
 * Posted by showAdType(2, true): loads the type 2 interstitial.
 */
final class MoPubInterstitialLoadTask implements Runnable {
	private final AdController2 ads;

	MoPubInterstitialLoadTask(AdController2 ads) {
		this.ads = ads;
	}

	@Override
	public final void run() {
		this.ads.moPubInterstitial.loadAsync();
	}
}
