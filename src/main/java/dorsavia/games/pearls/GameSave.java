/*
 * Saves one game in progress and reads it back through SettingsStore, in two parallel slots chosen
 * by a boolean: infinite-mode keys and normal keys. init must run first so that SettingsStore has
 * a context. save copies the timer, the scores, the level, the best chain and the pearl counts
 * from LevelTimer and GameState, flattens the 8x8 PearlField into 64 pearl indexes, and records
 * where the special pearls sit. The getters read each value back from the chosen slot, and
 * clearActive marks that slot as no longer resumable.
 */
package dorsavia.games.pearls;

import android.app.Activity;
import android.util.Log;

public final class GameSave {

	private static boolean debug = false;
	
	private static String logTag = "GameSave";
	private static String gameActiveKey = "GAME_ACTIVE";
	private static String timeKey = "TIME";
	private static String totalScoreKey = "TOTAL_SCORE";
	private static String levelScoreKey = "LEVEL_SCORE";
	private static String levelKey = "LEVEL";
	private static String bestKey = "BEST";
	private static String pearlsToCollectKey = "PEARLS_TO_COLLECT";
	private static String pearlsCollectedKey = "PEARLS_COLLECTED";
	private static String previousGoalKey = "PREVIOUS_GOAL";
	private static String gameFieldKey = "GAME_FIELD";
	private static String specialPearlKey = "SPECIAL_PEARL";
	
	private static String gameActiveInfiniteKey = "GAME_ACTIVE_INFINITE";
	private static String timeInfiniteKey = "TIME_INFINITE";
	private static String totalScoreInfiniteKey = "TOTAL_SCORE_INFINITE";
	private static String levelScoreInfiniteKey = "LEVEL_SCORE_INFINITE";
	private static String levelInfiniteKey = "LEVEL_INFINITE";
	private static String bestInfiniteKey = "BEST_INFINITE";
	private static String pearlsToCollectInfiniteKey = "PEARLS_TO_COLLECT_INFINITE";
	private static String pearlsCollectedInfiniteKey = "PEARLS_COLLECTED_INFINITE";
	private static String previousGoalInfiniteKey = "PREVIOUS_GOAL_INFINITE";
	private static String gameFieldInfiniteKey = "GAME_FIELD_INFINITE";
	private static String specialPearlInfiniteKey = "SPECIAL_PEARL_INFINITE";
	
	/**
	 * The activity is used only to reach its application context, which is what SettingsStore
	 * keeps.
	 */
	public static void init(Activity onGameActivity){
		SettingsStore.setContext(onGameActivity.getApplicationContext());
	}
		
	
	/**
	 * The boolean picks the slot, so a normal game and an infinite game can each stay saved at the
	 * same time without overwriting each other.
	 */
	public static void save(boolean infiniteFlag){
		if (debug) Log.i(logTag,"calling game save");
		// Every PearlField method that changes the grid locks this same array, so the 64 cells
		// cannot shift while they are copied.
		synchronized(PearlField.pearls) {
			//save state of current game
			if (infiniteFlag){
				SettingsStore.putInt(gameActiveInfiniteKey, 1);
				SettingsStore.putInt(timeInfiniteKey, LevelTimer.seconds);
				if (debug) Log.i(logTag, "saving score = " + Long.toString(GameState.score));
				SettingsStore.putLong(totalScoreInfiniteKey, GameState.score);
				SettingsStore.putLong(levelScoreInfiniteKey, GameState.levelScore);
				SettingsStore.putInt(levelInfiniteKey, GameState.level);
				SettingsStore.putInt(bestInfiniteKey, GameState.bestChain);
				// The pearl counts are widened to long here, and the matching getters also return
				// long, so callers get back a long.
				SettingsStore.putLong(pearlsToCollectInfiniteKey, (long)GameState.pearlsToCollect);
				SettingsStore.putLong(pearlsCollectedInfiniteKey, (long)GameState.pearlsCollected);
				SettingsStore.putLong(previousGoalInfiniteKey, GameState.previousTarget);
			} else {
				SettingsStore.putInt(gameActiveKey, 1);
				SettingsStore.putInt(timeKey, LevelTimer.seconds);
				if (debug) Log.i(logTag, "saving score = " + Long.toString(GameState.score));
				SettingsStore.putLong(totalScoreKey, GameState.score);
				SettingsStore.putLong(levelScoreKey, GameState.levelScore);
				SettingsStore.putInt(levelKey, GameState.level);
				SettingsStore.putInt(bestKey, GameState.bestChain);
				SettingsStore.putLong(pearlsToCollectKey, (long)GameState.pearlsToCollect);
				SettingsStore.putLong(pearlsCollectedKey, (long)GameState.pearlsCollected);
				SettingsStore.putLong(previousGoalKey, GameState.previousTarget);
			}
			// Cells are flattened with counter = i * 8 + j, so pearls[2][5] is stored at 21.
			// PearlField.restoreField splits it back with col = i / 8 and row = i % 8, giving
			// column 2 and row 5. The special-position array starts as three -1 entries, and -1
			// can never equal a flattened index from 0 to 63.
			int[] fieldValues = new int[64];

			// storing indexes of special pearls
			int[] specialPositions = { -1, -1, -1 };
			int num, counter;

			counter = 0; // num of the pearl 
			num = 0;   // number of special pearl
			for (int i = 0; i < 8; i++)
			{
				for (int j = 0; j < 8; j++)
				{
					 fieldValues[counter] = PearlField.pearls[i][j].getIndex();
					 // The scan runs in counter order, so the special positions are stored in
					 // ascending order. restoreField relies on this, since it checks them one at a
					 // time against a rising cell index.
					 if (PearlField.pearls[i][j].hasSpecial) 
					 {
						 if (debug) Log.i(logTag, "setting special to num " + Integer.toString(counter) );
						 specialPositions[num] = counter;  
						 num++;
					 }
					 counter++;
				}
			}
			if (infiniteFlag){
				SettingsStore.putIntArray(gameFieldInfiniteKey, fieldValues);
				SettingsStore.putIntArray(specialPearlInfiniteKey, specialPositions);
			} else {
				SettingsStore.putIntArray(gameFieldKey, fieldValues);
				SettingsStore.putIntArray(specialPearlKey, specialPositions);
			}
		}
	}
	
	/**
	 * Only a stored value of exactly 1 counts as an active game. clearActive writes 0 to turn this
	 * off.
	 */
	public static boolean isGameActive(boolean infiniteFlag){
		
		if (infiniteFlag) return (SettingsStore.getInt(gameActiveInfiniteKey) == 1 ? true : false);
		else return (SettingsStore.getInt(gameActiveKey) == 1  ? true : false);
	}
	
	public static int[] getFieldValues(boolean infiniteFlag){
		
		if (infiniteFlag) return SettingsStore.getIntArray(gameFieldInfiniteKey);
		else return SettingsStore.getIntArray(gameFieldKey);
	}
	
	public static int getLevel(boolean infiniteFlag){
		
		if (infiniteFlag) return SettingsStore.getInt(levelInfiniteKey);
		else return SettingsStore.getInt(levelKey);
	}
	
	public static int[] getSpecialPearls(boolean infiniteFlag){
		
		if (infiniteFlag) return SettingsStore.getIntArray(specialPearlInfiniteKey);
		else return SettingsStore.getIntArray(specialPearlKey);
	}
	
	public static long getTotalScore(boolean infiniteFlag){
		if (debug) Log.i(logTag, "restoring score = " + Long.toString(SettingsStore.getLong(totalScoreKey)));
		if (infiniteFlag) return SettingsStore.getLong(totalScoreInfiniteKey);
		else return SettingsStore.getLong(totalScoreKey);
	}
	
	public static long getLevelScore(boolean infiniteFlag){
		if (infiniteFlag) return SettingsStore.getLong(levelScoreInfiniteKey);
		else return SettingsStore.getLong(levelScoreKey);
	}
	
	public static long getPreviousGoal(boolean infiniteFlag){
		if (infiniteFlag) return SettingsStore.getLong(previousGoalInfiniteKey);
		else return SettingsStore.getLong(previousGoalKey);
	}
	
	public static long getPearlsToCollect(boolean infiniteFlag){
		if (infiniteFlag) return SettingsStore.getLong(pearlsToCollectInfiniteKey);
		else return SettingsStore.getLong(pearlsToCollectKey);
	}
	
	public static long getPearlsCollected(boolean infiniteFlag){
		if (infiniteFlag) return SettingsStore.getLong(pearlsCollectedInfiniteKey);
		else return SettingsStore.getLong(pearlsCollectedKey);
	}
	
	public static int getBest(boolean infiniteFlag){
		if (infiniteFlag) return SettingsStore.getInt(bestInfiniteKey);
		else return SettingsStore.getInt(bestKey);
	}
	
	/**
	 * Whatever was stored is raised to at least 5. A saved 3 comes back as 5, while a saved 42
	 * stays 42.
	 */
	public static int getTime(boolean infiniteFlag){
		
		int res = infiniteFlag ? SettingsStore.getInt(timeInfiniteKey) : SettingsStore.getInt(timeKey);
		return res >= 5 ? res:5;  // never less than 5
	}
	
	/**
	 * Only the active marker is reset here. The other saved values stay in storage, but
	 * isGameActive will report false until save runs again.
	 */
	public static void clearActive(boolean infiniteFlag){
		
		if (infiniteFlag) SettingsStore.putInt(gameActiveInfiniteKey, 0);
		else SettingsStore.putInt(gameActiveKey, 0);
	}
	
}
