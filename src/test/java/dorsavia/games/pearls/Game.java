package dorsavia.games.pearls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the game as a user does: the launcher intent, touches on the render view in the 480x800
 * camera's coordinates, and the engine's update loop, sped up.
 */
final class Game {
	static PearlsActivity activity;

	/** From the launcher intent to the main menu; the integrity check must have refused. */
	static PearlsActivity launch() {
		org.anddev.andengine.c.a_2.timeScale = 10f;
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(RuntimeEnvironment.getApplication(), SplashScreen.class.getName());
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(PearlsActivity.class.getName(), next.getComponent().getClassName());
		activity = Robolectric.buildActivity(PearlsActivity.class, next).setup().get();
		assertTrue("the integrity check refused", activity.isFinishing());
		waitFor(() -> MainMenuManager.mainScene != null && engine().d() == MainMenuManager.mainScene);
		sync();
		return activity;
	}

	static org.anddev.andengine.c.a_2 engine() {
		return GameManager.getInstance().getScene();
	}

	/** Runs the main looper until the condition holds. */
	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the update thread has run everything queued so far. */
	static void sync() {
		AtomicBoolean done = new AtomicBoolean();
		activity.a(() -> done.set(true));
		waitFor(done::get);
	}

	/** Lets the given seconds of game time pass. */
	static void play(float seconds) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000 / org.anddev.andengine.c.a_2.timeScale);
		waitFor(() -> System.currentTimeMillis() >= end);
		sync();
	}

	static void touch(int action, float x, float y) {
		View view = activity.findViewById(R.id.renderView);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action,
				x * view.getWidth() / 480f, y * view.getHeight() / 800f, 0);
		view.dispatchTouchEvent(event);
		sync();
	}

	static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the middle of an entity. */
	static void tap(org.anddev.andengine.d.Shape shape) {
		tap(shape.getSceneX() + shape.u() / 2, shape.getSceneY() + shape.v() / 2);
	}
}
