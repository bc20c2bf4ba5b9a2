/*
 * Static wrapper over the app's default SharedPreferences, with one static mPrefs shared by every
 * caller. The typed get and put methods first call ensureInitialized, which builds mPrefs from
 * GameManager's activity if setContext has not run; the int-array pair does not, so setContext or
 * another accessor must run before them. Each put commits at once. Int arrays are stored as
 * Arrays.toString text and parsed back.
 */
package dorsavia.games.pearls;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Arrays;

/**
 * This class is a wrapper for the Android SharedPreferences
 * and provides methods to set and retrieve primitive
 * values into/from the Application settings store.
 */


public final class SettingsStore {

	private static SharedPreferences mPrefs = null;

	public static void setContext(final Context context) {
		mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	/****************************************************************
	 * Accessor methods for storing and retrieving arrays
	 * of integer values in/from the settings store.
	 ***************************************************************/

	public static void putIntArray(final String key, final int[] values) {
		// E.g. {3, 0, 12} is stored as "[3, 0, 12]".
		String st = Arrays.toString(values);
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(key, st);
		editor.commit();
	}
	
	public static int[] getIntArray(final String key) {
		String st = mPrefs.getString(key, "");
		// Brackets are stripped and the text split on ", ", the separator Arrays.toString writes;
		// any element that fails to parse becomes 0.
		st = st.replace("[", "");
		st = st.replace("]", "");
		String[] array1 = st.split(", ");
		int[] array2 = new int[array1.length];
		for (int i = 0; i < array2.length; i++) {
			try {
				array2[i] = Integer.parseInt(array1[i]);
			} catch (Exception e) {
				array2[i] = 0;
			}
		}
		return array2;
	}	
	

	/**
	 * Lazy fallback so typed accessors work before setContext; a later setContext still replaces
	 * mPrefs.
	 */
	private static void ensureInitialized(){
		if (mPrefs == null){
			mPrefs = PreferenceManager.getDefaultSharedPreferences(
					GameManager.getInstance().getActivity());
		}
	}

	public static void putInt(final String key, final int value) {
		ensureInitialized();
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	public static void putLong(final String key, final Long value) {
		ensureInitialized();
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * Missing keys read as 0 here and in getLong, false in getBoolean, true in
	 * getBooleanDefaultTrue and null in getString.
	 */
	public static int getInt(final String key) {
		ensureInitialized();
		return mPrefs.getInt(key, 0);
	}
	
	public static long getLong(final String key) {
		ensureInitialized();
		return mPrefs.getLong(key, 0);
	}

	public static void putBoolean(final String key, final boolean value) {
		ensureInitialized();
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static boolean getBooleanDefaultTrue(final String key) {
		ensureInitialized();
		return mPrefs.getBoolean(key, true);
	}
	
	public static boolean getBoolean(final String key) {
		ensureInitialized();
		return mPrefs.getBoolean(key, false);
	}

	public static String getString(final String key) {
		ensureInitialized();		
		return mPrefs.getString(key, null);
	}

	public static void putString(final String key, final String value) {
		ensureInitialized();
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(key, value);
		editor.commit();
	}
}
