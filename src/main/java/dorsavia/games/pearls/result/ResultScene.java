/*
 * Shows the end-of-level panel and animates its score in two phases. refreshScene loads the level
 * score and the total from GameState and starts the first tally. The per-frame update e counts the
 * shown number up in 50 ms steps; at the level score, a 0.5 s modifier runs
 * ResultAnimationListener, which sets bonusTallying so e counts on to the total. onClick sends the
 * next button to StartLevelTask. The menu button defers through WaitScene and ResultListener after
 * a win, or clears the save and returns at once after time up. buildScene must run before
 * refreshScene, which uses the labels it creates.
 */
package dorsavia.games.pearls.result;

import android.os.Build;

import javax.microedition.khronos.opengles.GL10;

import dorsavia.games.pearls.GameFlags;
import dorsavia.games.pearls.GameManager;
import dorsavia.games.pearls.GameSave;
import dorsavia.games.pearls.GameState;
import dorsavia.games.pearls.MainMenuManager;
import dorsavia.games.pearls.Settings;
import dorsavia.games.pearls.SettingsStore;
import dorsavia.games.pearls.SoundManager;
import dorsavia.games.pearls.StatsScene;
import dorsavia.games.pearls.ads.AdController2;
import dorsavia.games.pearls.ui.Button;
import dorsavia.games.pearls.ui.ButtonListener;
import dorsavia.games.pearls.assets.TextureManager;

public final class ResultScene extends BaseScene implements ButtonListener {
  private Button menuButton;
  private Button nextButton;
  org.anddev.andengine.d.g.a scoreText;
  org.anddev.andengine.d.g.b levelScoreLabel;
  org.anddev.andengine.d.g.b finalScoreLabel;
  /**
   * Total game score from GameState.score; the bonus tally stops here.
   */
  private long maxScore;
  /**
   * This level's score; the first tally stops here.
   */
  private long targetScore;
  /**
   * Number shown during the first tally, counting from 0 up to targetScore.
   */
  private long currentScore;
  /**
   * Number shown during the bonus tally, counting from total minus level score up to maxScore.
   */
  private long bonusScore;
  /**
   * Points added per 50 ms step in both tallies.
   */
  private long pointsPerTick;
  /**
   * Seconds gathered since the last tally step; reset after every step.
   */
  private float frameTimer;
  /**
   * True during the first tally: set by refreshScene and cleared in e once the level score is
   * reached.
   */
  private boolean scoreTallying;
  /**
   * Package-visible so ResultAnimationListener can start the bonus tally.
   */
  boolean bonusTallying;
  /**
   * Top of the parchment, computed in buildScene and reused by e to keep scoreText at panelY +
   * 170.
   */
  private float panelY;

  /**
   * Tallying stays off until refreshScene. The 50 here is only a default, since refreshScene
   * recomputes pointsPerTick from the level score.
   */
  public ResultScene() {
    frameTimer = 0.0F;
    scoreTallying = false;
    bonusTallying = false;
    pointsPerTick = 50L;
    panelY = 0.0F;
  }

  @Override
  public final void buildScene() {
    org.anddev.andengine.opengl.c.d.b parchment = TextureManager.getInstance().getTexture("HUD_PARCHMENT");
    org.anddev.andengine.opengl.c.d.b dots = TextureManager.getInstance().getTexture("HUD_DOTS");
    org.anddev.andengine.opengl.c.d.c menuButtonTex = TextureManager.getInstance().getTextureRegion("BUTTON_MENU");
    org.anddev.andengine.opengl.c.d.c nextButtonTex = TextureManager.getInstance().getTextureRegion("BUTTON_NEXT");
    org.anddev.andengine.opengl.c.d.b yellow = TextureManager.getInstance().getTexture("PEARL_YELLOW");
    org.anddev.andengine.opengl.c.d.b magenta = TextureManager.getInstance().getTexture("PEARL_MAGENTA");
    org.anddev.andengine.opengl.c.d.b greenish = TextureManager.getInstance().getTexture("PEARL_GREEN");
    org.anddev.andengine.opengl.c.d.b camera = TextureManager.getInstance().getTexture("CAMERA");

    org.anddev.andengine.d.c.b dim = new org.anddev.andengine.d.c.b(0.0F, 0.0F, 480.0F, 800.0F);
    dim.a(0.0F, 0.0F, 0.0F);
    dim.d(0.75F);
    b(dim);

    org.anddev.andengine.d.f.d parchmentGfx = new org.anddev.andengine.d.f.d(0.0F, 0.0F, parchment);
    // Scale factors 2.2 and 2.4 are applied to the texture's base size before the panel is
    // positioned.
    float targetWidth = parchmentGfx.a() * 2.2F;
    float targetHeight = parchmentGfx.f() * 2.4F;
    parchmentGfx.g(targetWidth);
    parchmentGfx.h(targetHeight);

    float parchmentX = (480.0F - parchmentGfx.a()) / 2.0F;
    // Every element below is placed at a fixed offset from panelY: title +25, pearls +75, labels
    // +125, dots +160, score +170, buttons +210, share +300.
    panelY = (800.0F - parchmentGfx.f()) / 2.0F;
    parchmentGfx.a_(parchmentX, panelY);

    org.anddev.andengine.opengl.b.a font = GameManager.getInstance().getFont();
    org.anddev.andengine.d.g.b title;
    if (GameManager.getInstance().timeUp)
      title = new org.anddev.andengine.d.g.b(0.0F, 0.0F, font, "game over");
    else
      title = new org.anddev.andengine.d.g.b(0.0F, 0.0F, font, "Success!");
    float titleWidth = title.u();
    title.a_((parchmentGfx.u() - titleWidth) / 2.0F + parchmentX, panelY+25f);
    title.c(1f);

    int pearlWidth = yellow.b();
    // The three pearls are spaced 100 px apart around the screen centre. With a 64 px pearl,
    // centerX is 208 and startX is 108, giving x = 108, 208 and 308.
    int centerX = (480 - pearlWidth) / 2;
    int startX = centerX - 100;

    b(parchmentGfx);
    b(title);

    b(new org.anddev.andengine.d.f.d(startX, panelY+75f, yellow));
    b(new org.anddev.andengine.d.f.d(startX + 100, panelY+75f, magenta));
    b(new org.anddev.andengine.d.f.d(startX + 200, panelY+75f, greenish));

    org.anddev.andengine.d.f.d dotsGfx = new org.anddev.andengine.d.f.d(0.0F, 0.0F, dots);
    dotsGfx.g(200f);
    dotsGfx.a_((480.0F - dotsGfx.u()) / 2.0F, panelY+160f);
    b(dotsGfx);

    levelScoreLabel = new org.anddev.andengine.d.g.b(0.0F,0.0F,font,"this level score");
    levelScoreLabel.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    // levelScoreLabel and finalScoreLabel get the same panelY + 125 position. Which one is in play
    // is decided by the modifiers that refreshScene and ResultAnimationListener attach.
    levelScoreLabel.a_((480.0F - levelScoreLabel.a()) / 2.0F, panelY+125f);
    levelScoreLabel.a(0.2F, 0.1F, 0.05F);
    levelScoreLabel.d(0.0F);
    levelScoreLabel.c(0.75F);
    
    scoreText = new org.anddev.andengine.d.g.a(0.0F, 0.0F, font, "000", org.anddev.andengine.f.d.CENTER, 18);
    scoreText.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    scoreText.a_((480.0F - scoreText.a()) / 2.0F, panelY+170f);
    scoreText.a(0.2F, 0.1F, 0.05F);
    scoreText.d(0.0F);
    scoreText.c(0.75F);
    
    finalScoreLabel = new org.anddev.andengine.d.g.b(0.0F,0.0F,font,"final score");
    finalScoreLabel.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    finalScoreLabel.a_((480.0F - finalScoreLabel.a()) / 2.0F, panelY+125f);
    finalScoreLabel.a(0.2F, 0.1F, 0.05F);
    finalScoreLabel.d(0.0F);
    finalScoreLabel.c(0.75F);

    menuButton = new Button(parchmentX + 20.0F, panelY+210f, menuButtonTex, this, this);
    menuButton.c(0.85F);
    // nextButton is disabled below after time up, so the menu button moves from its left inset to
    // x = (480 - menuButton.a()) / 2.
    if ( GameManager.getInstance().timeUp)
      menuButton.a_((480.0F - menuButton.a()) / 2.0F, panelY+210f);

    b(levelScoreLabel);
    b(scoreText);
    b(finalScoreLabel);

    // Mirrors the menu button's 20 px inset on the parchment's right side, using menuButton.a() as
    // the offset.
    nextButton = new Button(parchmentGfx.u() + parchmentX - menuButton.a() - 20.0F, panelY+210f, nextButtonTex, this, this);
    nextButton.c(0.85F);
    if ( GameManager.getInstance().timeUp)
    {
    	nextButton.a(false);
    	nextButton.enabled = false;
    }
    	
    b(nextButton);
    b(menuButton);

    // The share button is added only on SDK 8 or later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {

    	ShareButton shareButton = new ShareButton(this,
    			parchmentGfx.u() - camera.b() - 40.0F + parchmentX,
    			panelY+300f,
    			camera);
    	b(shareButton);
    	a((org.anddev.andengine.d.d.e) shareButton);
    }
  }

  @Override
  protected final void e(float pSecondsElapsed) {
    super.e(pSecondsElapsed);
    frameTimer += pSecondsElapsed;
    // count the displayed score up in 50 ms steps
    if (!(frameTimer < 0.05F)) {
      if (scoreTallying) {
        // The step count is frameTimer / 0.05 rounded. A 0.12 s frame gives round(2.4) = 2 steps,
        // adding 2 * pointsPerTick, and the 0.02 s remainder is dropped when frameTimer resets.
        currentScore += (long)Math.round(frameTimer / 0.05F) * pointsPerTick;
        // The check is strictly greater, so landing exactly on targetScore keeps tallying until
        // the next step overshoots and is clamped. Only then does the 0.5 s delay begin.
        if (currentScore > targetScore) {
          currentScore = targetScore;
          scoreTallying = false;
          // ResultAnimationListener, run through this 0.5 s modifier on levelScoreLabel, is what
          // switches the scene to the bonus tally.
          org.anddev.andengine.d.a.b tallyEndDelay = new org.anddev.andengine.d.a.b(0.5F, new ResultAnimationListener(this));
          levelScoreLabel.a(tallyEndDelay);
        }
        
        scoreText.a(Long.toString(currentScore));
        // The x position is recomputed from scoreText.a() after every text change.
        scoreText.a_((480.0F - scoreText.a()) / 2.0F, panelY+170f);
      } else if (bonusTallying) {
        // Example: a total of 5000 and a level score of 1200 give pointsPerTick 40 and a start of
        // 3800, so 30 steps reach 5000.
        bonusScore += Math.round(frameTimer / 0.05F) * pointsPerTick;
        if (bonusScore > maxScore) {
          bonusScore = maxScore;
          bonusTallying = false;
        }

        scoreText.a(Long.toString(bonusScore));
        scoreText.a_((480.0F - scoreText.a()) / 2.0F, panelY+170f);
      }

      frameTimer = 0.0F;
    }
  }

  @Override
  public final boolean onClick(Button button) {
    try {
      if (button == menuButton) {
        button.enabled = false;
        // Stats are closed before either menu branch: sessionEnd is stamped, then awards are
        // checked, then stats are saved.
        StatsScene.sessionEnd = System.currentTimeMillis();
        StatsScene.checkTimeAwards();
        StatsScene.saveStats();
        // After a completed level, the rest is deferred: WaitScene is shown and ResultListener
        // continues after a 0.2 s modifier on it. After time up, the active save is cleared here.
        if (GameManager.getInstance().levelComplete) {
        	WaitScene waitScene = new WaitScene();
        	GameManager.getInstance().getEngine().d().q();
        	GameManager.getInstance().showScene(waitScene);
            waitScene.a(new org.anddev.andengine.d.a.b(0.2F, new ResultListener(this)));
        	return true;
        } else {
        	// After time up everything runs here at once. The active save for the current mode is
        	// cleared, the curtain gets a 1 s modifier, and the score is submitted with the same
        	// 1/0 handling as ResultListener before the menu returns.
        	GameSave.clearActive(GameFlags.infiniteMode);
        	GameManager.getInstance().getActivity().getCurtain().a(new org.anddev.andengine.d.a.h(1.0F));
        	if (Settings.scoresEnabled) {
        		int result = GameManager.getInstance().handleScoreloopRequest("score");
        		if (result == 1) {
        			SettingsStore.putBoolean("setting_scores", true);
        			Settings.scoresEnabled = true;
        		} else if (result == 0) {
        			SettingsStore.putBoolean("setting_scores", false);
        			Settings.scoresEnabled = false;
        		}
        	}

        	GameManager.getInstance().resetScene();
        	MainMenuManager.returnToMainMenu();
        	return true;
        }
      } else if (button == nextButton) {
        button.enabled = false;
        // The ad call comes first, and the level start itself is queued on the activity as
        // StartLevelTask rather than run here.
        AdController2.getInstance().showLevelStartAd();
        GameManager.getInstance().getActivity().a(new StartLevelTask(this));
        return true;
      }
    } catch (Exception exception) {
      // Any exception is printed and reported as unhandled by returning false.
      exception.printStackTrace();
      return false;
    }

    // Buttons other than menu and next are not handled here.
    return false;
  }

  @Override
  public final boolean onPress(Button button) {
    return false;
  }

  @Override
  public final void refreshScene() {
    AdController2.getInstance().checkAdTimer();
    SoundManager.getInstance().playSound("HARP");
    // Relies on buildScene having created levelScoreLabel and scoreText, which receive modifiers
    // below.
    targetScore = GameState.levelScore;
    maxScore = GameState.score;
    currentScore = 0L;
    // The bonus tally starts from the score held before this level, which is the total minus the
    // level score.
    bonusScore = GameState.score - targetScore;
    scoreTallying = true;
    // Dividing by 30 makes the first tally about 30 steps, roughly 1.5 s at 50 ms each. The floor
    // of 1 keeps small scores moving, e.g. 25 / 30 = 0 becomes 1.
    pointsPerTick = Math.max(1L, targetScore / 30);

    levelScoreLabel.a(new org.anddev.andengine.d.a.g(0.5F));
    scoreText.a(new org.anddev.andengine.d.a.g(0.5F));
 }
}
