/*
 * Reads ads.listener when run, so PromoLoadTask must have created it by then.
 */
package dorsavia.games.pearls.ads;

/**
 * Posted by showAdType(0, true): loads the type 0 interstitial.
 */
final class AdControllerLoadTask implements Runnable {
	private final AdController2 ads;

	AdControllerLoadTask(AdController2 ads) {
		this.ads = ads;
	}

	@Override
	public final void run() {
		this.ads.listener.loadAsync();
	}
}
