/*
 * Process-wide mutable flags that game code reads directly, for example FieldRefillHandler
 * checking soundEnabled before it plays a sound. Code that reads them before init() sees the field
 * defaults: toggles on and state flags off.
 */
package dorsavia.games.pearls;

/**
 * Global settings flags. The four toggles mirror the stored setting_sound, setting_vibrate,
 * setting_scores and setting_gui preferences; a missing preference counts as on.
 */
public final class Settings {
	public static boolean soundEnabled = true;
	public static boolean vibrateEnabled = true;
	public static boolean scoresEnabled = true;
	public static boolean guiEnabled = true;

	public static boolean paused = false;
	public static boolean dialogShown = false;
	public static boolean offlineMode = false;
	public static boolean exitRequested = false;

	/**
	 * Loads the four toggles from SettingsStore.
	 */
	static void init() {
		// init() overwrites the four defaults. Call it before any read that should reflect the
		// stored preferences.
		soundEnabled = SettingsStore.getBooleanDefaultTrue("setting_sound");
		vibrateEnabled = SettingsStore.getBooleanDefaultTrue("setting_vibrate");
		scoresEnabled = SettingsStore.getBooleanDefaultTrue("setting_scores");
		guiEnabled = SettingsStore.getBooleanDefaultTrue("setting_gui");
	}
}
