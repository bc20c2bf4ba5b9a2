package dorsavia.games.pearls;

import android.content.Context;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.d.b;

/**
 * Manages progress bar on gameplay scene.
 */
public final class ProgressBarManager {

	/** loaded empty progress bar texture region. */
	private static b emptyBarTexture;

	/** loaded full progress bar texture region. */
	private static b fullBarTexture;

	/** Sprite used for the empty bar background. */
	private static d emptyBar;

	/** Sprite used for the full bar. */
	private static d fullBar;

	/**
	 * Loads progress bar textures into the given atlas.
	 * @param atlas current atlas for main menu
	 * @param activity application activity
	 */
	public static void loadTextures(
			final org.anddev.andengine.opengl.c.a.a.a_2 atlas,
			final Context activity) {
		// The empty bar sits at 5, 349 in the atlas, the full bar at 5, 369.
		emptyBarTexture = org.anddev.andengine.opengl.c.a.a.b.a(atlas, activity,
				"gfx/progress/progressbar_empty.png", 5, 349);
		fullBarTexture = org.anddev.andengine.opengl.c.a.a.b.a(atlas, activity,
				"gfx/progress/progressbar_full.png", 5, 369);
	}

	/**
	 * This creates sprites that should be displayed.
	 */
	public static void createSprites() {
		emptyBar = new d(0, 540, emptyBarTexture);
		// The full bar is 7 right and 2 down of the empty bar, at 0, 540.
		fullBar = new d(7, 542, fullBarTexture);
	}

	/**
	 * This method attaches progress bar items to layer given
	 * as parameter.
	 * @param layer which progress bar is attached to
	 */
	public static void attachTo(final LimitedLayer layer) {
		layer.b(emptyBar);
		// 7 equals what updateProgress sets for zero progress (0 + 7), so the bar starts empty.
		fullBarTexture.a(7);
		fullBar.g(7);
		layer.b(fullBar);
	}

	/**
	 * This updates progress bar, show how much is collected so far.
	 * This also takes care of borderline values and does not allow
	 * progress bar to exceed its boundaries.
	 * @param collected how many items collected so far
	 */
	public static void updateProgress(final long collected) {
		// Fraction of this level's span. With previousTarget 100, pearlsToCollect 200 and 150
		// collected: 0.5, then 233, set as 240.
		float progress =
			(float) (collected - GameState.previousTarget)
			/ (GameState.pearlsToCollect - GameState.previousTarget);
		// progress can not be more than one
		if (progress > 1) {
			progress = 1;
		}
		// full bar size is 466 pixels
		progress = 466 * progress;
		// x + 7 is needed as bar starts on 7
		fullBarTexture.a((int) progress + 7);
		// ProgressModifier gets the difference of these two values; one new modifier is added per
		// update.
		final float w = fullBar.a();
		final float y = fullBarTexture.b()
			- w;
		fullBar.j();
		fullBar.a(new ProgressModifier(y));
	}

}
