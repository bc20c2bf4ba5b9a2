/*
 * Moves the shared banner frame to the bottom centre and makes it visible, then calls
 * scheduleRetry to get the banner rotation going again.
 */
package dorsavia.games.pearls.ads;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Posted by resumeAds: places the banner frame at the bottom centre, shows it and restarts the
 * rotation.
 */
final class BottomCenterLayoutTask implements Runnable {
	private final AdController2 ads;

	BottomCenterLayoutTask(AdController2 ads) {
		this.ads = ads;
	}

	@Override
	public final void run() {
		// The frame's parent in the layout is a FrameLayout.
		this.ads.bannerFrame.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		// Visibility is set after the layout params, so the frame appears already in its
		// bottom-centre place; HideBannerTask undoes only the visibility.
		this.ads.bannerFrame.setVisibility(View.VISIBLE);
		// A rotation that came round while paused did not reschedule itself: restart it.
		this.ads.scheduleRetry();
	}
}
