/*
 * Runs moPubBanner.loadAsync, so the controller sees banner type 2 reported. PromoLoadTask must
 * have run first.
 */
package dorsavia.games.pearls.ads;

/**
 * Posted by showAdType(3, false): loads the type 2 banner.
 */
final class MoPubBannerLoadTask implements Runnable {
	private final AdController2 ads;

	MoPubBannerLoadTask(AdController2 ads) {
		this.ads = ads;
	}

	@Override
	public final void run() {
		this.ads.moPubBanner.loadAsync();
	}
}
