/*
 * Keeps the default SharedPreferences for a given Context in a static field, which stays null
 * until initPreferences runs.
 */
package dorsavia.games.pearls;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferencesHolder {
	
	private static SharedPreferences preferences;
	
	protected static void initPreferences(Context ctx) {
		
		preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
	}	
}
