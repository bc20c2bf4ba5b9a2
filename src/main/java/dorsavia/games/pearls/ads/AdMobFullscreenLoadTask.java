/*
 * Uses ads.adMobInterstitial at run time, so PromoLoadTask must have set it before this runs.
 */
package dorsavia.games.pearls.ads;

/**
 * Posted by showAdType(4, true): loads the type 4 interstitial.
 */
final class AdMobFullscreenLoadTask implements Runnable {
	private final AdController2 ads;

	AdMobFullscreenLoadTask(AdController2 ads) {
		this.ads = ads;
	}

	@Override
	public final void run() {
		this.ads.adMobInterstitial.loadAsync();
	}
}
