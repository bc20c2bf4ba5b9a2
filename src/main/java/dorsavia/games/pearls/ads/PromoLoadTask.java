/*
 * Every holder takes the controller as both its activity source and its callback, so all holders
 * must be built before any load task runs. adQueue is filled inside a lock on itself, while
 * rotationQueue is filled without one.
 */
package dorsavia.games.pearls.ads;

/**
 * Last step of the set-up, on the UI thread: creates the ad holders, fills the banner and
 * interstitial rotations and starts them, which releases waitUntilReady.
 */
final class PromoLoadTask implements Runnable {
	private final AdController2 ads;

	PromoLoadTask(AdController2 ads) {
		this.ads = ads;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void run() {
		this.ads.listener = new AdControllerListener(this.ads);
		this.ads.adHolder = new AdControllerHolder(this.ads);
		this.ads.adMobInterstitial = new AdMobInterstitial(this.ads);
		this.ads.moPubInterstitial = new MoPubInterstitialHolder(this.ads);
		this.ads.moPubBanner = new MoPubBanner(this.ads);
		this.ads.bannerHolder = new BannerAdHolder(this.ads);
		this.ads.offerWall = new OfferWallHolder(this.ads);

		synchronized (this.ads.adQueue) {
			// The banner order is 0, 1, 2; rotationQueue below gets interstitial types 0, 2, 4, 5,
			// the same numbers the holders report.
			this.ads.adQueue.add(Integer.valueOf(0));
			this.ads.adQueue.add(Integer.valueOf(1));
			this.ads.adQueue.add(Integer.valueOf(2));
		}

		this.ads.rotationQueue.add(Integer.valueOf(0));
		this.ads.rotationQueue.add(Integer.valueOf(2));
		this.ads.rotationQueue.add(Integer.valueOf(4));
		this.ads.rotationQueue.add(Integer.valueOf(5));

		// Runs last, once every holder and both queues are ready; type 5 is the offer wall.
		this.ads.showAdType(5, true);
	}
}
