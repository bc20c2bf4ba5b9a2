/*
 * Static holder for one shared message string, starting as an empty string rather than null.
 */
package dorsavia.games.pearls;

public final class SharedText {
	
	public static String message = "";

}
