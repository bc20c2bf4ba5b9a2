/*
 * Runs banner and interstitial ad rotation through one shared instance. init stores the activity
 * and starts a ThreadPriorityTask; configure reads the remote flags and posts LayoutInitializer,
 * which sets bannerFrame, retryTask and random. Banners cycle as showNextAd picks a random type
 * from adQueue and scheduleRetry reposts retryTask every 60 seconds, while onBannerFailed counts
 * failures and drops a source from adQueue after repeated ones. Interstitials are polled by
 * checkAdTimer, which shows the type onInterstitialLoaded marked pending once five minutes have
 * passed since onInterstitialShown, then asks showRandomAd to load the next one. Most view work is
 * posted to the activity's UI thread, and adQueue is guarded by locking on it.
 */
package dorsavia.games.pearls.ads;

import android.app.Activity;
import android.os.Build;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.appbrain.a_2;
import com.google.ads.AdSize;

import java.util.ArrayList;
import java.util.Random;

import dorsavia.games.pearls.R;

public final class AdController2 implements BannerCallback, InterstitialCallback {
	private static AdController2 instance = null;
	
	Activity activity;
	private AdsMarker marker;
	AdControllerListener listener;
	AdControllerHolder adHolder;
	AdSize adSize;
	AdMobInterstitial adMobInterstitial;
	MoPubInterstitialHolder moPubInterstitial;
	MoPubBanner moPubBanner;
	BannerAdHolder bannerHolder;
	OfferWallHolder offerWall;
	PromoImageView promoImage;
	FrameLayout smallBannerFrame;
	FrameLayout mediumBannerFrame;
	FrameLayout largeBannerFrame;
	FrameLayout bannerFrame = null;
	RelativeLayout leftBannerLayout;
	RelativeLayout rightBannerLayout;
	String adUnitId;
	int adWidth;
	int adHeight;
	Runnable retryTask;
	/**
	 * Set true only on API 8 or later in configure; after that the useLB flag or a small screen in
	 * LayoutInitializer can turn it off.
	 */
	boolean loadBackupEnabled = false;
	boolean exitAdEnabled = false;
	boolean randomEnabled = true;
	boolean promoEnabled = true;
	/**
	 * True only on API level 8 (FROYO) or later; showRandomAd, checkAdTimer and showLevelStartAd
	 * do nothing while it is false.
	 */
	boolean adsSupported = false;
	/**
	 * Set by pauseAds and cleared by resumeAds and refreshAds; while it is set, showNextAd,
	 * onBannerFailed and onBannerLoaded drop their work.
	 */
	private boolean paused = false;
	/**
	 * Consecutive banner failures: onBannerFailed adds one and onBannerLoaded resets it to zero.
	 */
	int requestCount = 0;
	private int skipCount = 0;
	/**
	 * Volatile because waitUntilReady polls it from another thread; only showAdType(5, true) sets
	 * it true.
	 */
	private volatile boolean initialized = false;
	/**
	 * Banner type of the last failure, or -1 after a successful load; retryIfSame compares against
	 * it.
	 */
	private int lastFailedType = -1;
	public int lastShownType = -1;
	public boolean shown = false;
	Random random;
	long startTime = System.currentTimeMillis();
	// The first interstitial becomes due 90 seconds after start.
	private long lastShowTime = (System.currentTimeMillis() - 300000L + 1000 * 90);
	/**
	 * Start of the current 5-second window for checkAdTimer; lastFullscreenTime plays the same
	 * part for showRandomAd.
	 */
	private long lastCheckTime = 0;
	private long lastFullscreenTime = 0l;

	/**
	 * Banner types that showNextAd picks from at random; its switch handles 0, 1 and 2, and every
	 * access here holds the lock on this list.
	 */
	ArrayList adQueue = new ArrayList();
	/**
	 * Interstitial types (0, 2, 4, 5) that showRandomAd picks from; it must not be empty when
	 * showRandomAd runs, or nextInt throws.
	 */
	ArrayList rotationQueue = new ArrayList();
	/**
	 * Type that onInterstitialLoaded reported and checkAdTimer shows; -1 means nothing is waiting.
	 */
	private int pendingType = -1;
	/**
	 * Type that showRandomAd last asked to load; a value of 5 makes checkAdTimer pick again while
	 * the offer wall is not ready.
	 */
	private int currentType = -1;

	
	/**
	 * One failure count per banner type, indexed by the cause passed to onBannerFailed, so causes
	 * must be 0 to 3.
	 */
	private int[] failCounts;
	
	public AdController2() {
		initialized = false;
		this.failCounts = new int[4];
		for (int i = 0; i < failCounts.length; i++) {
			failCounts[i] = 0;
		}
	}
	
	public static AdController2 getInstance() {
		if (instance == null) {
			instance = new AdController2();
		}
		
		return instance;
	}
	
	/*
	 * Initialization
	 */

	public final void init(Activity activity, AdsMarker marker) {
		this.activity = activity;
		this.marker = marker;
		
        ThreadPriorityTask task = new ThreadPriorityTask(this, (byte) 0);
        task.execute();
	}

	public final void configure() {
		// FROYO is API level 8; on older devices adsSupported and loadBackupEnabled stay false, so
		// the flags below cannot enable them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			this.adsSupported = true;
			loadBackupEnabled = true;
		}

		// Loading ads configuration parameters...
		String useRandom = a_2.a().a("useMCRandom");
		// A null lookup leaves the default in place; any value other than "true" (in any case)
		// turns the option off.
		if (useRandom != null) {
			randomEnabled = useRandom.equalsIgnoreCase("true");
		}

		// useLB is read only while backup loading is already on, so it can turn it off but never
		// on.
		if (loadBackupEnabled) {
			String useBackup = a_2.a().a("useLB");
			if (useBackup != null) {
				loadBackupEnabled = useBackup.equalsIgnoreCase("true");
			}
		}

		String useExitA = a_2.a().a("useMConExit");
		if (useExitA != null) {
			exitAdEnabled = useExitA.equalsIgnoreCase("true");
		}

		// bannerFrame stays null until LayoutInitializer has run, so the pause, resume, failure
		// and retry methods do nothing before then.
		activity.runOnUiThread(new LayoutInitializer(this));
	}
	
	/*
	 * Ads rotation
	 */
	
	private void refreshBanner() {
        // showAdType uses this for banner types 0 and 2; it posts AdMobInterstitialLoadTask to the
        // UI thread.
        activity.runOnUiThread(new AdMobInterstitialLoadTask(this));
	}
	
	/**
	 * When type equals the last failed type, the source is skipped for this round: types other
	 * than 1 load bannerHolder instead and type 1 shows the fallback ad. A retry is then scheduled
	 * and true is returned. Example: after type 2 fails, the next pick of 2 loads bannerHolder
	 * rather than moPubBanner.
	 */
	private boolean retryIfSame(int type) {
		if (type == this.lastFailedType) {
			if (type != 1) {
				bannerHolder.loadAd();
			} else {
				this.showFallbackAd();
			}

			// showNextAd calls scheduleRetry again afterwards; the pending task is removed first,
			// so only one retry stays queued.
			scheduleRetry();
			return true;
		}
		
		return false;
	}
	
	final void showNextAd() {
		// Returning here also skips scheduleRetry, so the 60-second cycle stops while paused.
		if (this.paused)
			return;

		synchronized (adQueue) {
			try {
				// An empty adQueue makes nextInt throw IllegalArgumentException, and a null random
				// fails the same way; the catch below turns either into the fallback ad.
				int idx = random.nextInt(adQueue.size());
				switch ((Integer) adQueue.get(idx)) {
				case 0:
					// Without adHolder, type 0 goes straight to bannerHolder and skips the
					// same-type check.
					if (adHolder != null) {
						if (!retryIfSame(0)) {
							adHolder.loadAsync();
						}
					} else {
						bannerHolder.loadAd();
					}
					
					break;

					case 1:
						if (!retryIfSame(1)) {
							bannerHolder.loadAd();    
						}

						break;

					case 2:
						if (!retryIfSame(2)) {
							moPubBanner.loadAsync();
						}

						break;
				}
			} catch (Exception ex) {
				// If we failed to handle the situation (no ad / request failed):
				ex.printStackTrace();
				this.showFallbackAd();
			}

			// Runs after every outcome, including the fallback, so the rotation keeps going every
			// 60 seconds.
			scheduleRetry();
		}
	}
	
	/*
	 * UI management
	 */

	final boolean isTablet() {
		boolean isTablet = this.activity.getResources().getBoolean(R.bool.isTablet);
		return isTablet;
	}

    final void showFallbackAd() {
        activity.runOnUiThread(new StageAdShowTask(this));
    }

	/*
	 * Callback methods
	 */
	
	@Override
	public final void onBannerFailed(int cause) {
		// Failures that arrive before LayoutInitializer has set bannerFrame, or while paused, are
		// ignored and not counted.
		if (this.bannerFrame != null) {
			if (this.paused) {
				return;
			}

			this.requestCount++;
			this.lastFailedType = cause;
			// A cause outside 0 to 3 throws ArrayIndexOutOfBoundsException, which is printed and
			// skipped; the retry below is still posted.
			try {
				synchronized (this.adQueue) {
					int count = this.failCounts[cause];
					this.failCounts[cause] = count + 1;
					// A type is removed on its fourth failure: the counts before the increment run
					// 0, 1, 2, 3, and only 3 passes the test. Type 1 is never removed, so it stays
					// in the rotation.
					if (count >= 3 && cause != 1) {
						adQueue.remove(Integer.valueOf(cause));
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			activity.runOnUiThread(new RetryLoadTask(this));
		}
	}

	@Override
	public final void onBannerLoaded(int type) {
		// Reset even when paused or before layout, so any successful load ends a failure streak.
		this.requestCount = 0;
		if ((this.bannerFrame != null) && !this.paused) {
			this.lastFailedType = -1;
			this.lastShownType = type;
			activity.runOnUiThread(new ViewVisibilityTask(this, type));
		}
	}

	public final void resumeAds() {
		if (this.bannerFrame != null) {
			this.paused = false;
			activity.runOnUiThread(new BottomCenterLayoutTask(this));
		}
	}
	
	public final void refreshAds() {
		if (this.bannerFrame != null) {
			this.paused = false;
			activity.runOnUiThread(new ShowBannerTask(this));
		}
	}
	
	public final void pauseAds() {
		if (this.bannerFrame != null) {
			this.paused = true;
			activity.runOnUiThread(new HideBannerTask(this));
		}
	}
	
	/**
	 * Only types 0 and 1 have cleanup here; type 2 entries are passed over, and a type listed
	 * twice is cleaned up twice.
	 */
	protected final void hideAds() {
		synchronized (adQueue) {
			try {
				for (int i = 0; i < this.adQueue.size(); i++) {
					int type = (Integer)adQueue.get(i);
					switch (type) {
						case 0:
							if (adHolder != null) {
								adHolder.destroy();
							}
	
							break;
						
						case 1:
							bannerHolder.stopLoading();
	
							break;
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * All steps share one try block, so an exception in any of them skips the steps after it.
	 */
	public final void destroyAds() {
		synchronized (adQueue) {
			try {
				if (this.loadBackupEnabled && (adHolder != null)) {
					adHolder.destroyAsync();
				}

				if (adsSupported && promoEnabled) {
					moPubInterstitial.showAsync();
				}

				bannerHolder.destroy();
				moPubBanner.destroy();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	final void scheduleRetry() {
		// Start a timer to call the next ad:
		if (this.bannerFrame != null) {
			// Removing the queued task first keeps at most one retryTask pending, even when
			// retryIfSame and showNextAd both call this.
			this.bannerFrame.removeCallbacks(this.retryTask);

			// Show next ad after some interval:
			this.bannerFrame.postDelayed(this.retryTask, 60000);
		}
	}

	/*
	 * Interstitial ads
	 */

	public final boolean showBackPressAd() {
		// Stays false unless the listener reports a loaded interstitial, or, failing that,
		// adHolder handles the press while backup loading is on.
		boolean canShow = false;

		if (this.adsSupported && (this.listener != null) && (this.listener.isLoaded())) {
			canShow = true;

			try {
				// handleBackPress is asked only while backup loading is on; if that is off or the
				// press is not handled, the listener is destroyed. A failure in destroyAsync is
				// caught inside and keeps canShow true; only an exception from handleBackPress
				// sets it false.
				if ((!this.loadBackupEnabled) || ((this.listener == null) || !this.listener.handleBackPress())) {
					try {
						if ((this.listener != null)) {
							this.listener.destroyAsync();
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				canShow = false;
			}
		} else if (this.loadBackupEnabled && (this.adHolder != null)) {
			canShow = this.adHolder.handleBackPress();
		}

		return canShow;
	}

	// Picks the next interstitial source, avoiding the type given where the rotation says so.
	public final void showRandomAd(int type) {
		if (this.adsSupported) {
			long currentTime = System.currentTimeMillis();
			// A call within 5 seconds of the last accepted one is dropped; checkAdTimer can reach
			// this twice in a row, and the second call then does nothing.
			if ((currentTime - this.lastFullscreenTime) < 5000) {
				return;
			} else {
				this.lastFullscreenTime = currentTime;
			}

			// Example: picking 4 while type is 4 refreshes the offer wall and sets currentType to
			// 5; picking 2 while type is 2 loads AdMob and sets currentType to 4.
			int idx = random.nextInt(rotationQueue.size());
			int nextType = (Integer)rotationQueue.get(idx);
			switch (nextType) {
				case 0:
					if (type != 0) {
						// listener is used without a null check, so it must be set whenever 0 or 5
						// can be picked.
						this.listener.loadToCacheAsync();
						currentType = 0;
					} else if (this.promoEnabled) {
						this.moPubInterstitial.loadAsync();
						currentType = 2;
					} else {
						this.adMobInterstitial.loadAsync();
						currentType = 4;
					}
					break;

				case 2:
					if (type == 2) {
						this.adMobInterstitial.loadAsync();
						currentType = 4;
					} else {
						this.moPubInterstitial.loadAsync();
						currentType = 2;
					}
					break;

				case 4:
					if (type != 4) {
						this.adMobInterstitial.loadAsync();
						currentType = 4;
					} else {
						this.offerWall.refreshAsync();
						currentType = 5;
					}
					break;

				case 5:
					if (type == 5) {
						this.listener.loadToCacheAsync();
						currentType = 0;
					} else {
						this.offerWall.refreshAsync();
						currentType = 5;
					}
					break;
			}
		}
	}

	public final void showLevelStartAd() {
        if (this.adsSupported && (this.listener != null)) {
			this.listener.destroyAsync();
        }
	}

	public final void checkAdTimer() {
		if (this.adsSupported) {
			long currentTime = System.currentTimeMillis();
			// Allows one check per 5 seconds; lastCheckTime moves only when a check goes ahead.
			if ((currentTime - this.lastCheckTime) < 5000) {
				return;
			} else {
				this.lastCheckTime = currentTime;
			}
		}

		if (!this.adsSupported) {
			return;
		}
		
		// lastShowTime starts 210000 ms before construction, so this gap first closes 90 seconds
		// after start. Inside the gap, the only action is replacing an offer wall that is not
		// ready.
		if ((System.currentTimeMillis() - this.lastShowTime) < 300000) { // 5 min. interval between two interstitials
			if (currentType == 5) {
				if (!offerWall.isOfferWallReady()) {
					showRandomAd(5);
				}
			}
			return;
		}

		// A value of -1 or an unknown type shows nothing but still reaches the preload below.
		switch (this.pendingType) {
			case 0:
				// Type 0 is loaded through the listener only while backup loading is on.
				if (!this.loadBackupEnabled) {
					break;
				}

				if (this.listener != null) {
					this.listener.loadAsync();
				}

				break;
			
			case 4:
				this.adMobInterstitial.showIfReady();
				break;
				
			case 2:
				this.moPubInterstitial.showIfReady();
				break;
				
			case 5:
				this.offerWall.showOfferWall();
				break;
		}
		
		// Preloads the next interstitial, steering away from the pending type; pendingType keeps
		// its value until onInterstitialLoaded or onInterstitialFailed changes it.
		showRandomAd(this.pendingType);
	}

	@Override
	public final void onInterstitialFailed() {
		// Clearing pendingType stops checkAdTimer from showing the failed type.
		this.pendingType = -1;
		this.skipCount++;
		if (this.skipCount > 0) {
			this.skipCount = 0; 
		} else {
			showRandomAd(this.pendingType);
		}
	}

	@Override
	public final void onInterstitialLoaded(int type) {
		// While exit ads are on and random is off, a loaded offer wall is not marked pending, so
		// checkAdTimer does not show it.
		if ((type == 5) && this.exitAdEnabled && !this.randomEnabled) {
			return;
		}
		
		this.skipCount = 0;
		this.pendingType = type;
	}

	@Override
	public final void onInterstitialShown() {
		// Starts the next five-minute gap that checkAdTimer waits out.
		this.lastShowTime = System.currentTimeMillis();
	}

	/*
	 * Miscellaneous
	 */
	
	public final void waitUntilReady() {
		// Busy wait until the ad setup has finished
		while (!initialized) {
			// Blocks the caller in 200 ms steps and returns only after showAdType(5, true) has
			// run; an interrupt is printed and the wait goes on.
			try {
				Thread.sleep(200);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
	}
	
	public final void showAdType(int adType, boolean fullscreen) {
		// Banner types 0 and 2 go to refreshBanner, 1 to the AdMob banner task and 3 to the MoPub
		// banner task; fullscreen types 0, 2 and 4 post their load tasks.
		if (!fullscreen) {
			switch (adType) {
				case 0:
					refreshBanner();
					
					break;
				case 1:
					activity.runOnUiThread(new AdMobBannerLoadTask(this));
					break;
					
				case 2:
					refreshBanner();
					
					break;
					
				case 3:
					activity.runOnUiThread(new MoPubBannerLoadTask(this));

					break;
			}
		} else {
			switch (adType) {
				case 0:
					activity.runOnUiThread(new AdControllerLoadTask(this));

					break;
				case 2:
					activity.runOnUiThread(new MoPubInterstitialLoadTask(this));
					break;
					
				case 4:
					activity.runOnUiThread(new AdMobFullscreenLoadTask(this));
					break;
					
				case 5:
					// Type 5 starts the banner rotation and then marks setup done, which releases
					// waitUntilReady.
					this.showNextAd();
					this.initialized = true;

					if (this.exitAdEnabled) {
						offerWall.refreshAsync();
					}
						
					if (marker != null) {
					}

					break;
			}
		}
	}

	public final boolean canShowExitAd() {
		// With exit ads off this returns false; otherwise the offer wall decides from the
		// milliseconds since the last interstitial was shown.
		return this.exitAdEnabled ? offerWall.showOfferWallAfter(System.currentTimeMillis() - lastShowTime) : false;
	}

}
