package dorsavia.games.pearls;

import android.content.Intent;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.TermsOfService;
import com.scoreloop.client.android.ui.EntryScreenActivity;

import org.anddev.andengine.opengl.b.a;

import dorsavia.games.pearls.result.BaseScene;
import dorsavia.games.pearls.result.ResultScene;

/**
 * Global game manager, getting references to various subsystems
 *
 */
public final class GameManager {
	private static GameManager instance = null;
	PearlsActivity activity;
	a font;
	org.anddev.andengine.c.a_2 engine;
	public boolean levelComplete = false;
	public boolean timeUp = false;
	
	
	public static GameManager getInstance() {
		if(instance == null) {
			instance = new GameManager();
		}
		
		return instance;
	}

	
	public final PearlsActivity getActivity() {
		return activity;
	}

	
	public final void setActivity(PearlsActivity activity) {
		this.activity = activity;
	}

	
	public final void setFont(a font) {
		this.font = font;
	}

	
	public final a getFont() {
		return font;
	}
	

	public final org.anddev.andengine.c.a_2 getEngine() {
		return engine;
	}
	
	
	public final void setEngine(org.anddev.andengine.c.a_2 engine) {
		this.engine = engine;
	}
	
	
	/**
	 * Does nothing while no activity is set or the scene is null.
	 */
	public final void showScene(BaseScene scene) {
		if (activity == null || scene == null)
		{
			return;
		}
		
		activity.a(new ShowSceneTask(this, scene));
	}

	
	/**
	 * Unlike showScene, the activity is not checked, so setActivity must have run first.
	 */
	public final void showSceneNow(BaseScene scene) {
		if (scene == null)
		{
			return;
		}
		
		activity.a(new ShowSceneNowTask(this, scene));
	}
	
	
	public static void resetScene() {
		// engine must be set first, as LoadingScreen does.
		getInstance().engine.d().q();
	}
	
	
	/**
	 * Afterwards levelComplete and timeUp are always opposite, and in either case a new
	 * ResultScene is posted.
	 */
	public static void showLevelResult(boolean complete) {
		if(complete) {
			getInstance().levelComplete = true;
			getInstance().timeUp = false;
		}
		else {
			getInstance().levelComplete = false;
			getInstance().timeUp = true;
		}
		
		ResultScene resultScene = new ResultScene();
		getInstance().showScene(resultScene);
	}
	
	
	public final void startEntryScreen() {
		// Returns quietly if Scoreloop failed to initialize.
		if (!((PearlsApp) getInstance().activity.getApplication()).isScoreloopReady()) {
			return;
		}
		
		Intent intent = new Intent(activity, EntryScreenActivity.class);
		
		try {
			activity.startActivity(intent);
		}
		catch (Exception e) {
			e.printStackTrace();
			// A start failure is reported on the UI thread instead of propagating.
			activity.runOnUiThread(new ScoreLoopErrorToast(this));
		}
	}
	

	/**
	 * Handles Scoreloop requests
	 * @param request - type of request, carried out when the terms of service are accepted
	 * @return  1 terms accepted, request carried out
	 *         -1 Scoreloop not ready or terms not accepted
	 */
	public final int handleScoreloopRequest(String request) {
		if (!((PearlsApp) getInstance().activity.getApplication()).isScoreloopReady()) {
			return -1;
		}
		
		// Recognized names are "scoreloop", "settings" and "score". Any other name with accepted
		// terms still returns 1 without any action. Otherwise the terms query is posted on the UI
		// thread with the same name.
		if(Session.getCurrentSession().getUsersTermsOfService().getStatus() == TermsOfService.Status.ACCEPTED) {
			if (request == "scoreloop") {
				startEntryScreen();
			}
			else if (request == "settings") {
				enableScores();
			}
			else if (request == "score") {
				submitScore();
			}

			return 1;
		}

		if (((PearlsApp) getInstance().activity.getApplication()).isScoreloopReady()) {
			activity.runOnUiThread(new TermsQueryTask(this, request));
		}
		
		return -1;
	}
	
	
	/**
	 * Makes the same two writes as the menu's scores toggle so the preference and the flag match.
	 */
	static void enableScores()
	{
		SettingsStore.putBoolean("setting_scores", true);
		Settings.scoresEnabled = true;
	}
	
	
	public final void showLeaderboard() {
		if (((PearlsApp) getInstance().activity.getApplication()).isScoreloopReady()) {
			// The terms dialog task runs on the UI thread, and only when Scoreloop is initialized.
			activity.runOnUiThread(new TermsDialogTask(this));
		}
	}

	
	/**
	 * Submit score to scoreloop
	 */
	final void submitScore() {
		if(((PearlsApp) getInstance().activity.getApplication()).isScoreloopReady()) {
			// The score is widened to double for Score.
			double scoreValue = GameState.score;

			Score score = new Score(scoreValue, null);
			score.setLevel(GameState.level);

			if (GameFlags.infiniteMode) {
				// Mode 1 marks infinite play, where the menu sets GameFlags.infiniteMode, and 0
				// marks normal play.
				score.setMode(1);
			}
			else {
				score.setMode(0);
			}
			
			// Submission goes through AchievementPoster.handler, not the calling thread.
			AchievementPoster.handler.post(new ScorePostTask(this, score));
		}
	}
}
