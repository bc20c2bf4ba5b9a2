package dorsavia.games.pearls;

import org.anddev.andengine.c.b.c.a;
import org.anddev.andengine.d.d.d;

/**
 * Countdown task of the level timer.
 */
final class CountdownTask
	implements a {

	/** current text to be displayed on timer bar. */
	String text;

	/**
	 * Counts one second down and controls bar time indicator.
	 */
	@Override public final void a() {
		// Two digits are shown, so 7 becomes "07".
		LevelTimer.seconds--;
		text = Integer.toString(LevelTimer.seconds);
		if (LevelTimer.seconds < 10) {
			text = "0" + text;
		}
		LevelTimer.timerText.a(text);
		// The beep plays on every tick from 5 down, including 0 and below.
		if (LevelTimer.seconds <= 5 && Settings.soundEnabled) {
			if (LevelTimer.paused) {
				String tag = LevelTimer.logTag;
			}
			SoundManager.getInstance().playSound("BEEP");
		}
		// At zero, GameFlags.infiniteMode picks the branch: without it the round ends as time up;
		// with it mineSprite follows a path to timeoutHandler.
		if (LevelTimer.seconds <= 0 && !GameFlags.infiniteMode) {
			// GameResetRunnable reads this flag and clears the active save instead of saving.
			GameManager.getInstance().timeUp = true;
			LevelTimer.background.b(LevelTimer.countdownHandler);
			// Eight points alternate x by 10 and end at 0, 0, so the scene comes back to its
			// start.
			LevelTimer.pearlLayer.a(new org.anddev.andengine.d.a.p(0.5f, new org.anddev.andengine.d.a.t(8).a(10, 0).a(-10, 0).a(10, 0).a(-10, 0).a(10, 0).a(-10, 0).a(10, 0).a(0, 0)));
			if (Settings.vibrateEnabled) {
				VibrationHelper.vibratePattern();
			}
			if (Settings.soundEnabled) {
				SoundManager.getInstance().playSound("OHNO");
			}
			LevelTimer.parallaxBackground.a();
			LevelTimer.gameScene.a((d) null);
			LevelTimer.curtainLayer.a(true);
			LevelTimer.curtain.a(new org.anddev.andengine.d.a.g(LevelTimer.timeUpHandler));
		} else if (LevelTimer.seconds <= 0 && GameFlags.infiniteMode) {
			LevelTimer.background.b(LevelTimer.countdownHandler);
			if (Settings.soundEnabled) {
				SoundManager.getInstance().playSound("OO");
				SoundManager.getInstance().playSound("SONAR");
			}
			Effects.mineSprite.a(new org.anddev.andengine.d.a.p(new org.anddev.andengine.d.a.t(2)
											.a(200, -100)
											.a(200, 250), LevelTimer.timeoutHandler));
		}
	}
}
