package dorsavia.games.pearls;

import android.app.Application;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

/*
 * Pearls app
 * Android application class.
 * Used to initialize Scoreloop functionality
 */
public class PearlsApp extends Application {
	/**
	 * The scoreloop initialized flag
	 */
	private boolean scoreloopReady = false;

	
	/**
	 * Returns true if Scoreloop is initialized.
	 * @return Scoreloop ready flag
	 */
	public final boolean isScoreloopReady() {
		return this.scoreloopReady;
	}

	
	/**
	 *@see Application#onCreate()
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		try {
			// If init throws, scoreloopReady stays false, and every Scoreloop path in GameManager
			// and the menu returns early.
			ScoreloopManagerSingleton.init(this, "YOUR_SCORELOOP_GAME_SECRET");
			scoreloopReady = true;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * @see Application#onTerminate()
	 */
	@Override
	public void onTerminate() {
		super.onTerminate();
		// destroy runs only when init succeeded.
		if (scoreloopReady) {
			ScoreloopManagerSingleton.destroy();
		}
	}
}
