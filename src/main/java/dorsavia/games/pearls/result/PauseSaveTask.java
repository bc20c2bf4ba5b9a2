/*
 * Built with a PauseListener and runs the pause-time save. Pearls are dropped from the field
 * first, then session time and stats are recorded, then the game is saved for the current mode.
 */
package dorsavia.games.pearls.result;

import dorsavia.games.pearls.GameFlags;
import dorsavia.games.pearls.GameSave;
import dorsavia.games.pearls.PearlField;
import dorsavia.games.pearls.StatsScene;

final class PauseSaveTask implements Runnable {
	public PauseSaveTask(final PauseListener caller) {
		this.caller = caller;
	}
	
	final PauseListener caller;
	@Override
	public void run() {
		// dropPearls runs before anything is saved, so both the stats and the game save see the
		// field after the drop.
		PearlField.dropPearls();
		
		// Order matters: sessionEnd is set before the awards check and the stats save, and
		// sessionStart is reset afterwards so the next session is timed from now.
		StatsScene.sessionEnd = System.currentTimeMillis();
		StatsScene.checkTimeAwards();
		StatsScene.saveStats();
		StatsScene.sessionStart = System.currentTimeMillis();
		
		// The game save runs last, after the stats.
		GameSave.save(GameFlags.infiniteMode);
	}
}
