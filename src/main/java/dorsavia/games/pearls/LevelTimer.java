package dorsavia.games.pearls;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.d.g.a;

/**
 * This wraps timer handling and coutdown tasks
 *
 */
public final class LevelTimer {

	static b background;
	static d digitOne;
	static org.anddev.andengine.opengl.c.d.b timerTexture;
	static d digitTwo;

	static LimitedLayer overlayScene;
	static LimitedLayer scene;
	static org.anddev.andengine.d.d.a.a textureSource;
	static org.anddev.andengine.d.d.b listener;	
	static org.anddev.andengine.d.c.b layer;

	// Handlers for pearl resets, timeouts and level advances
	static org.anddev.andengine.d.a.j resetHandler;
	static org.anddev.andengine.d.a.j timeoutHandler;
	static org.anddev.andengine.d.a.j levelHandler;	

	// Drives the countdown
	static org.anddev.andengine.c.b.c.b modifier;
	static boolean paused = false;

	static a timerText;

	public static int seconds = 20;
	static String logTag = "PearlTimer";

	/**
	 * Must run before registerHandlers and updateTimer, which use the entities and texture created
	 * here.
	 */
	public static void initTimer(LimitedLayer sc, LimitedLayer osc, org.anddev.andengine.d.d.a.a txSrc, org.anddev.andengine.d.c.b lr, org.anddev.andengine.opengl.b.a f) {
		scene = sc;
		overlayScene = osc;
		textureSource = txSrc;
		layer = lr;

		background = new b(200.0f, 565.0f, 80.0f, 50.0f);
		digitOne = new d(195.0f, 565.0f,
				GameState.progressEdgeTexture);
		digitOne.a(770, 771);

		timerTexture = GameState.progressEdgeTexture.n();
		timerTexture.h();
		digitTwo = new d(280.0f, 565.0f, timerTexture);
		digitTwo.a(770, 771);

		background.a(0.0f, 0.0f, 0.0f);
		background.d(0.5f);
		digitOne.d(0.5f);
		digitTwo.d(0.5f);

		timerText = new a(215.0f, 570.0f, f,	"20", 2);
	}

	/**
	 * Register all handlers for timer and add its entities to the given layer
	 */
	public static void registerHandlers(LimitedLayer con, org.anddev.andengine.d.d.b handler) {
		// Assumes initTimer has run, because the entities added below are created there.
		listener = handler;
		resetHandler = new PearlResetHandler();
		levelHandler = new LevelAdvanceHandler();
		timeoutHandler = new ExplosionListener();

		modifier = new org.anddev.andengine.c.b.c.b(1.0f, true,
				new CountdownTask());

		// Add front (texts)
		con.b(background);
		con.b(digitOne);
		con.b(digitTwo);
		con.b(timerText);
	}

	public static void resetTimer() {

		// Restores the 20-second default and shows it at once.
		seconds = 20;
		timerText.a(Integer.toString(seconds));
	}

	public static void hideTimer() {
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

		// Unlike resetTimer, this leaves timerText unchanged. modifier exists only after
		// registerHandlers.
		background.h();
		background.a(modifier);
	}
}
