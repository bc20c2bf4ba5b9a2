/*
 * Reads the installed package's version name and opens the exit prompt through GameManager. The
 * static activity must be assigned before init runs, because init reads the package manager and
 * package name from it. getVersion returns whatever init last stored.
 */
package dorsavia.games.pearls.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import dorsavia.games.pearls.GameManager;
import dorsavia.games.pearls.result.ExitScene;

/**
 * Holds the package's version name and opens the exit prompt.
 */
public final class GameVersion {
	public static Activity activity;
	private static String version = "";

	public static void init() {
		try {
			// Flags 0 asks for no extra package details. If the name is not found, the stack trace
			// is printed and version keeps its previous value.
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static String getVersion() {
		return version;
	}

	/**
	 * Shows the exit prompt.
	 */
	public static void exitGame() {
		GameManager.getInstance().showScene(new ExitScene());
	}

	public static void quit() {
		exitGame();
	}
}
