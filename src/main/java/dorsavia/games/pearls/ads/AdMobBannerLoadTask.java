/*
 * Reads ads.bannerHolder when run, so the holders must already exist. The load reports banner type
 * 1.
 */
package dorsavia.games.pearls.ads;

/**
 * Posted by showAdType(1, false): loads the type 1 banner.
 */
final class AdMobBannerLoadTask implements Runnable {
	private final AdController2 ads;

	AdMobBannerLoadTask(AdController2 ads) {
		this.ads = ads;
	}

	@Override
	public final void run() {
		this.ads.bannerHolder.loadAd();
	}
}
