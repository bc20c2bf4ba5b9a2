/*
 * Drives the app the way a user does, for the tests. launch sets the static activity, which the
 * touch and sync helpers rely on. Game time is sped up through timeScale. Touches given in 480x800
 * camera points are scaled to the render view's size and dispatched. Every touch ends with sync,
 * so the update thread has run the effects before the next assertion. rules, pearl, field and
 * indexes work without a launch, for tests that only exercise the rules.
 */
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
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the game as a user does: the launcher intent, touches on the render view in the 480x800
 * camera's coordinates, and the engine's update loop, sped up.
 */
final class Game {
	/**
	 * Assigned by launch; the helpers that touch, sync or press back need it first.
	 */
	static PearlsActivity activity;
	static ActivityController<PearlsActivity> controller;

	/** From the launcher intent to the main menu; the integrity check must have refused. */
	static PearlsActivity launch() {
		// Game time runs ten times faster; tests that need real pacing lower it and set it back.
		org.anddev.andengine.c.a_2.timeScale = 10f;
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(RuntimeEnvironment.getApplication(), SplashScreen.class.getName());
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
		// Three seconds of looper time let the splash screen start its next activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(PearlsActivity.class.getName(), next.getComponent().getClassName());
		controller = Robolectric.buildActivity(PearlsActivity.class, next).setup();
		activity = controller.get();
		assertTrue("the integrity check refused", activity.isFinishing());
		waitFor(() -> MainMenuManager.mainScene != null && engine().d() == MainMenuManager.mainScene);
		sync();
		return activity;
	}

	static org.anddev.andengine.c.a_2 engine() {
		return GameManager.getInstance().getEngine();
	}

	/** Runs the main looper until the condition holds. */
	static void waitFor(BooleanSupplier condition) {
		// A 60 s real-time limit fails the test instead of hanging. Each pass runs due looper
		// tasks, then sleeps 5 ms so the update thread can progress.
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
		// One more idle, so tasks posted by the step that met the condition also run.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the update thread has run everything queued so far. */
	static void sync() {
		AtomicBoolean done = new AtomicBoolean();
		// The flag is set only when activity.a runs the runnable, so the wait covers everything
		// handed to it before.
		activity.a(() -> done.set(true));
		waitFor(done::get);
	}

	/** Lets the given seconds of game time pass. */
	static void play(float seconds) {
		// Game seconds are divided by timeScale: at scale 10, play(1.5f) waits 150 ms of real
		// time.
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

	/** The first child of the given class, e.g. "ShareButton". */
	static org.anddev.andengine.d.Shape child(org.anddev.andengine.d.a_2 parent, String className) {
		for (org.anddev.andengine.d.c_2 child : parent.getChildren()) {
			// Only the exact simple class name matches, so a subclass is not found. Throws if no
			// child matches.
			if (child.getClass().getSimpleName().equals(className)) {
				return (org.anddev.andengine.d.Shape) child;
			}
		}
		throw new AssertionError("no " + className);
	}

	/** The texts the entity's children show. */
	static java.util.List<String> texts(org.anddev.andengine.d.a_2 parent) {
		java.util.List<String> texts = new java.util.ArrayList<>();
		for (org.anddev.andengine.d.c_2 child : parent.getChildren()) {
			if (child instanceof org.anddev.andengine.d.g.b text) {
				texts.add(text.getText());
			}
		}
		return texts;
	}

	/** Taps the middle of an entity. */
	static void tap(org.anddev.andengine.d.Shape shape) {
		// Adds half of u() and v() to the scene position before tapping.
		tap(shape.getSceneX() + shape.u() / 2, shape.getSceneY() + shape.v() / 2);
	}

	/** From the menu: Play, then the mode button once it has slid in; ends on the game scene. */
	static void newGame(dorsavia.games.pearls.ui.Button mode) {
		tap(MainMenuManager.playMenuItem);
		// 1.5 game seconds give the mode buttons time to slide in before the tap.
		play(1.5f);
		tap(mode);
		waitFor(() -> engine().d() == activity.gameScene);
		sync();
	}

	/** Back in a game until it is taken (a loaded ad takes a press first); ends on the menu. */
	static void backToMenu() {
		// One press per game second until inMainMenu holds, since a press can be taken by an ad.
		while (!MainMenuManager.inMainMenu) {
			activity.onBackPressed();
			play(1);
		}
		waitFor(() -> engine().d() == MainMenuManager.mainScene);
		play(1.5f);
	}

	/** Back in the menu until the condition holds (a loaded ad takes a press first, as in a game). */
	static void back(BooleanSupplier done) {
		// At most three presses, stopping as soon as done holds; the assertion fails if it never
		// does.
		for (int n = 0; n < 3 && !done.getAsBoolean(); n++) {
			activity.onBackPressed();
			sync();
		}
		assertTrue("back was not taken", done.getAsBoolean());
	}

	/** For the rules tests, which do not launch: preferences, sound and scores off, HUD texts, sparkles. */
	static void rules() {
		SettingsStore.setContext(RuntimeEnvironment.getApplication());
		Settings.soundEnabled = false;
		Settings.scoresEnabled = false;
		// Textures are built from a null source with only their sizes, so the HUD and the sparkles
		// can be set up without loading files.
		GameState.progressEdgeTexture = new org.anddev.andengine.opengl.c.d.b(null, 0, 0, 5, 50);
		GameState.initHud(org.anddev.andengine.opengl.b.b.a(null, RuntimeEnvironment.getApplication(), "font/slugfest.ttf", 30, 0));
		PearlPool.sparkleTexture = new org.anddev.andengine.opengl.c.d.c(null, 0, 0, 64, 8, 8);
		PearlPool.initSparkles();
	}

	static PearlSprite pearl(int index) {
		return new PearlSprite(new org.anddev.andengine.opengl.c.d.b(null, 0, 0, 60, 60), index);
	}

	/** The field's colour indexes, column by column (the order GameSave keeps). */
	static int[] indexes() {
		// 64 cells: i / 8 is the column and i % 8 the row, so entries 0 to 7 are column 0 from row
		// 0 down.
		int[] indexes = new int[64];
		for (int i = 0; i < 64; i++) {
			indexes[i] = PearlField.pearls[i / 8][i % 8].getIndex();
		}
		return indexes;
	}

	/** Fills the field with new pearls, one colour digit per cell, top row first. */
	static void field(String... rows) {
		for (int row = 0; row < 8; row++) {
			for (int column = 0; column < 8; column++) {
				// Each character must be a digit: '3' - '0' gives colour 3. Each of the 8 rows
				// needs 8 characters.
				PearlSprite pearl = pearl(rows[row].charAt(column) - '0');
				pearl.column = column;
				pearl.row = row;
				// The array is indexed [column][row], the transpose of the strings given.
				PearlField.pearls[column][row] = pearl;
			}
		}
	}

	/** On the level-1 field: the five colour-1 pearls at the top left, as one chain through them. */
	static final int[][] FIRST_GROUP = {{0, 0}, {1, 0}, {1, 1}, {2, 1}, {3, 1}};

	/** Touches down on the first cell ({column, row}), moves through the others, releases on the last. */
	static void drag(int[]... cells) {
		// Down on the first cell's centre, a move through every cell including the first, then up
		// on the last. Cell {c, r} is centred at (c*60+30, r*60+30).
		touch(MotionEvent.ACTION_DOWN, cells[0][0] * 60 + 30, cells[0][1] * 60 + 30);
		for (int[] cell : cells) {
			touch(MotionEvent.ACTION_MOVE, cell[0] * 60 + 30, cell[1] * 60 + 30);
		}
		int[] last = cells[cells.length - 1];
		touch(MotionEvent.ACTION_UP, last[0] * 60 + 30, last[1] * 60 + 30);
	}
}
