/*
 * Posted as retryTask, it runs AdController2.showNextAd for each banner round.
 */
package dorsavia.games.pearls.ads;

final class AdRefreshTask implements Runnable {
	private final AdController2 ads;

	AdRefreshTask(AdController2 ads) {
		this.ads = ads;
	}

	@Override
	public final void run() {
		this.ads.showNextAd();
	}
}
