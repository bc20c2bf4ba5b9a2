/*
 * Same body as AdMobBannerLoadTask, so both paths end in bannerHolder.loadAd and report type 1.
 */
package dorsavia.games.pearls.ads;

/**
 * Posted by showFallbackAd: loads the type 1 banner.
 */
final class StageAdShowTask implements Runnable {
	private final AdController2 ads;

	StageAdShowTask(AdController2 ads) {
		this.ads = ads;
	}

	@Override
	public final void run() {
		this.ads.bannerHolder.loadAd();
	}
}
