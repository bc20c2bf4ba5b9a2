package dorsavia.games.pearls;

/**
 * Game reset runnable class (hides effects, updates game state
 * and stats, resets the scene).
 */
final class GameResetRunnable
	implements Runnable
	{
	/** event that triggered runnable. */
	private final ScoreSettingListener owner;

	/**
	 * Constructor, initializes calling event.
	 * @param o host event.
	 */
	GameResetRunnable(final ScoreSettingListener o) {
		owner = o;
	}

	/**
	 * Main method of this class. It resets effects, saves the game
	 * and updates stats.
	 */
	@Override public final void run() {
		LevelTimer.background.h();
		Effects.mineSprite.j();
		Effects.explosion1.j();
		Effects.explosion2.j();
		Effects.explosion3.j();
		Effects.explosion1.a(false);
		Effects.explosion2.a(false);
		Effects.explosion3.a(false);
		Effects.mineSprite.a_(200, -200);
		// levelComplete is consumed here: cleared, then the level advanced, the field refilled once.
		if (GameManager.getInstance().levelComplete) {
			GameManager.getInstance().levelComplete = false;
			GameState.nextLevel();
			PearlField.refillField();
		}

		// timeUp is set when the countdown runs out; then the active save is cleared instead of
		// dropping pearls and saving.
		if (GameManager.getInstance().timeUp) {
			GameManager.getInstance().timeUp = false;
			GameSave.clearActive(GameFlags.infiniteMode);
		} else {
			try {
				// An exception is logged and skips the rest of this block, including sessionEnd and
				// time awards, but stats below are still shown and saved.
				PearlField.dropPearls();
				GameSave.save(GameFlags.infiniteMode);
				StatsScene.sessionEnd = System.currentTimeMillis();
				StatsScene.checkTimeAwards();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs on every path, whatever the two flags were.
		StatsScene.updateLongestChain(GameState.bestChain);
		StatsScene.saveStats();
		GameManager.getInstance().resetScene();
		MainMenuManager.returnToMainMenu();
	}
}
