/*
 * run goes to ads.adHolder, the AdControllerHolder, whose load reports banner type 0 back to the
 * controller.
 */
package dorsavia.games.pearls.ads;

/**
 * Posted by refreshBanner (banner types 0 and 2): loads the type 0 banner.
 */
final class AdMobInterstitialLoadTask implements Runnable {
	private final AdController2 ads;

	AdMobInterstitialLoadTask(AdController2 ads) {
		this.ads = ads;
	}

	@Override
	public final void run() {
		this.ads.adHolder.loadAsync();
	}
}
