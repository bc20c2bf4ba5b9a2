/*
 * Implemented by AdController2; the banner holders call onBannerLoaded on the UI thread.
 */
package dorsavia.games.pearls.ads;

/**
 * Banner results reported to the controller. The argument is the banner type (0 to 3).
 */
public interface BannerCallback {
	void onBannerFailed(int cause);

	void onBannerLoaded(int type);
}
