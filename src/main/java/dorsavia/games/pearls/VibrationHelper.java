package dorsavia.games.pearls;

import android.content.Context;
import android.os.Vibrator;

/**
 * Helper class for device vibration.
 */
public final class VibrationHelper {
	/** vibrator. */
	private static Vibrator vibrator;

	/**
	 * vibration play pattern, array that defines lengths of
	 * on/off states during vibration play
	 */
	private static long[] vibrationPattern = {
		100, 30, 100, 30, 100, 30
	};

	/**
	 * Initializes class (just vibrator for now).
	 * @param activity current activity where vibration can occur
	 */
	public static void init(final PearlsActivity activity) {
		// Must run before any vibrate call. Before that the field is null, and the catch blocks
		// print the NullPointerException.
		vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
	}

	/**
	 * Plays long vibration pattern (multiple vibrations).
	 */
	public static void vibratePattern() {
		try {
			// Repeat index -1 plays the pattern once. The first value is a wait before the first
			// pulse, so this gives three 30 ms pulses.
			vibrator.vibrate(vibrationPattern, -1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Plays one short vibration.
	 */
	public static void vibrateShort() {
		try {
			vibrator.vibrate(200);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Plays one long vibration.
	 */
	public static void vibrateLong() {
		try {
			vibrator.vibrate(600);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
