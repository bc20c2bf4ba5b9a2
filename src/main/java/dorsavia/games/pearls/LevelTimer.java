package dorsavia.games.pearls;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.d.g.a;

/**
 * This wraps timer handling and countdown tasks
 *
 */
public final class LevelTimer {

	static b background;
	static d leftCap;
	static org.anddev.andengine.opengl.c.d.b rightCapTexture;
	static d rightCap;

	static LimitedLayer curtainLayer;
	static LimitedLayer pearlLayer;
	static org.anddev.andengine.d.d.a.a parallaxBackground;
	static org.anddev.andengine.d.d.b gameScene;	
	static org.anddev.andengine.d.c.b curtain;

	// Handlers for time up, the mine explosion and the refill after it
	static org.anddev.andengine.d.a.j timeUpHandler;
	static org.anddev.andengine.d.a.j timeoutHandler;
	static org.anddev.andengine.d.a.j refillHandler;	

	// Drives the countdown
	static org.anddev.andengine.c.b.c.b countdownHandler;
	static boolean paused = false;

	static a timerText;

	public static int seconds = 20;
	static String logTag = "PearlTimer";

	/**
	 * Must run before registerHandlers and updateTimer, which use the entities and texture created
	 * here.
	 */
	public static void initTimer(LimitedLayer pearlLayer, LimitedLayer curtainLayer, org.anddev.andengine.d.d.a.a parallaxBackground, org.anddev.andengine.d.c.b curtain, org.anddev.andengine.opengl.b.a font) {
		LevelTimer.pearlLayer = pearlLayer;
		LevelTimer.curtainLayer = curtainLayer;
		LevelTimer.parallaxBackground = parallaxBackground;
		LevelTimer.curtain = curtain;

		background = new b(200.0f, 565.0f, 80.0f, 50.0f);
		leftCap = new d(195.0f, 565.0f,
				GameState.progressEdgeTexture);
		leftCap.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		rightCapTexture = GameState.progressEdgeTexture.n();
		rightCapTexture.h();
		rightCap = new d(280.0f, 565.0f, rightCapTexture);
		rightCap.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		background.a(0.0f, 0.0f, 0.0f);
		background.d(0.5f);
		leftCap.d(0.5f);
		rightCap.d(0.5f);

		timerText = new a(215.0f, 570.0f, font,	"20", 2);
	}

	/**
	 * Register all handlers for timer and add its entities to the given layer
	 */
	public static void registerHandlers(LimitedLayer layer, org.anddev.andengine.d.d.b scene) {
		// Assumes initTimer has run, because the entities added below are created there.
		gameScene = scene;
		timeUpHandler = new TimeUpHandler();
		refillHandler = new FieldRefillHandler();
		timeoutHandler = new ExplosionListener();

		countdownHandler = new org.anddev.andengine.c.b.c.b(1.0f, true,
				new CountdownTask());

		// Add front (texts)
		layer.b(background);
		layer.b(leftCap);
		layer.b(rightCap);
		layer.b(timerText);
	}

	public static void resetTimer() {

		// Restores the 20-second default and shows it at once.
		seconds = 20;
		timerText.a(Integer.toString(seconds));
	}

	public static void stopTimer() {
		background.h();
	}

	/**
	 * Reset timer when new level is initialized
	 * @param continueFlag If timer should continue from the saved state
	 */
	public static void updateTimer(boolean continueFlag) {

		// Get time from game save if level is continued, or assign default value if level is refilled
		if (continueFlag) {
			// A continued level resumes from the saved time; a refilled level restarts at 20.
			seconds = GameSave.getTime(GameFlags.infiniteMode);
		} else {
			seconds = 20;
		}

		// Unlike resetTimer, this leaves timerText unchanged. countdownHandler exists only after
		// registerHandlers.
		background.h();
		background.a(countdownHandler);
	}
}
