/*
 * run only calls ads.showNextAd(), so the choice of the next banner is made in AdController2.
 */
package dorsavia.games.pearls.ads;

/**
 * Posted after a failed banner: picks the next one.
 */
final class RetryLoadTask implements Runnable {
	private final AdController2 ads;

	RetryLoadTask(AdController2 ads) {
		this.ads = ads;
	}

	@Override
	public final void run() {
		this.ads.showNextAd();
	}
}
