package dorsavia.games.pearls;

/**
 * this class contains flags used by the game
 */
public final class GameFlags {

	/**
	 * PearlField.restoreField passes this as the infiniteFlag to GameSave.
	 */
	public static boolean infiniteMode = false;
	
	public static boolean resumeChosen = false;
}
