/*
 * Lazily creates one shared instance that loads named sound effects from the assets into a sound
 * pool and plays them on request. loadSounds must run before playSound can find anything, and it
 * needs GameManager's activity to be available. playSound swaps some names for a random variant,
 * then skips playback when sound is disabled in Settings or the pool volume was set to zero by
 * setMuted. clearCache empties the lookup, so sounds stay silent until loadSounds runs again.
 */
package dorsavia.games.pearls;

import android.util.Log;

import java.util.HashMap;
import java.util.Random;

import org.anddev.andengine.a.b.a;
import org.anddev.andengine.a.b.b;
import org.anddev.andengine.a.b.c;

/**
 * Loads and plays the game's sound effects from the assets.
 */
public final class SoundManager {

	private static boolean debug = false;
	private static String logTag = "PearlSounds";

	/** The SoundManager instance of this Singleton. */
	static SoundManager instance = null;

	/**
	 * Holds the most recent random variant pick; it is only written in this class.
	 */
	int lastVariant;
	/** The pool the sounds are loaded into. */
	c soundPool;

	/** A mapping of sound names to Sounds. */
	HashMap soundCache;

	/** A random instance */
	Random random;

	/** Instantiates a new instance of Sound Manager. */
	public SoundManager() {
		// All loaded sounds share this one pool, so setMuted's volume change affects every sound.
		soundPool = new c(10);
		soundCache = new HashMap();
		random = new Random();
	}
	
	/**
	 * Gets the single instance of SoundManager.
	 * 
	 * @return single instance of SoundManager
	 */
	public static SoundManager getInstance() {
		// The instance is created on the first call, and later calls return the same object.
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	public void loadSounds() {
			// loadSound stores each sound under its asset path in the singleton's cache, and this
			// put adds it again under the short name that playSound looks up.
			soundCache.put("WHOOSH1", getInstance().loadSound("sfx/whip-whoosh-03.mp3"));
			soundCache.put("WHOOSH2", getInstance().loadSound("sfx/whoosh2.mp3"));
			soundCache.put("BUBBLES", getInstance().loadSound( "sfx/bubbles.mp3"));
			soundCache.put("BUBBLES2", getInstance().loadSound( "sfx/bubbles2.mp3"));
			soundCache.put("BUBBLES3", getInstance().loadSound( "sfx/bubbles3.mp3"));
			soundCache.put("BUBBLES4", getInstance().loadSound( "sfx/bubbles4.mp3"));
			soundCache.put("BUBBLES5", getInstance().loadSound( "sfx/bubbles5.mp3"));
			soundCache.put("BUBBLES6", getInstance().loadSound( "sfx/bubbles6.mp3"));
			soundCache.put("BUBBLES7", getInstance().loadSound( "sfx/bubbles7.mp3"));
			soundCache.put("BUBBLES8", getInstance().loadSound( "sfx/bubbles8.mp3"));
			soundCache.put("BUBBLES9", getInstance().loadSound( "sfx/bubbles9.mp3"));
			soundCache.put("BEEP", getInstance().loadSound( "sfx/beep.mp3"));
			soundCache.put("ERROR", getInstance().loadSound( "sfx/error.mp3"));
			soundCache.put("PAGE_TURN", getInstance().loadSound( "sfx/page_turn.mp3"));
			soundCache.put("WHIZ", getInstance().loadSound( "sfx/whiz.mp3"));
			soundCache.put("SPLASH", getInstance().loadSound( "sfx/splash.mp3"));
			soundCache.put("SPECIAL", getInstance().loadSound( "sfx/special.mp3"));
			soundCache.put("OK", getInstance().loadSound( "sfx/ok.mp3"));
			soundCache.put("GOOD", getInstance().loadSound( "sfx/good.mp3"));
			soundCache.put("WHOA", getInstance().loadSound( "sfx/whoa.mp3"));
			soundCache.put("YOUDIDIT", getInstance().loadSound( "sfx/youdidit.mp3"));
			soundCache.put("OHNO", getInstance().loadSound( "sfx/ohno.mp3"));
			soundCache.put("BYEBYE", getInstance().loadSound( "sfx/byebye.mp3"));
			soundCache.put("EXPLOSION", getInstance().loadSound( "sfx/explosion.mp3"));
			soundCache.put("EXPLOSION2", getInstance().loadSound( "sfx/explosion2.mp3"));
			soundCache.put("EXPLOSION3", getInstance().loadSound( "sfx/explosion3.mp3"));
			soundCache.put("SONAR", getInstance().loadSound( "sfx/sonar.mp3"));
			soundCache.put("OO", getInstance().loadSound( "sfx/oo.mp3"));
			soundCache.put("SLIDE", getInstance().loadSound( "sfx/whip.mp3"));
			soundCache.put("BUTTON_PRESS", getInstance().loadSound( "sfx/button-21.mp3"));
			soundCache.put("HARP", getInstance().loadSound( "sfx/harp.mp3"));
			soundCache.put("A-A-A", getInstance().loadSound( "sfx/a-a-a.mp3"));
			soundCache.put("GOOD_VOICE", getInstance().loadSound( "sfx/good_voice.mp3"));
			soundCache.put("NICE", getInstance().loadSound( "sfx/nice.mp3"));
			soundCache.put("NO-NO", getInstance().loadSound( "sfx/no-no.mp3"));
			soundCache.put("OOPS", getInstance().loadSound( "sfx/oops.mp3"));
			soundCache.put("SWEET", getInstance().loadSound( "sfx/sweet.mp3"));
			soundCache.put("WOOHOO", getInstance().loadSound( "sfx/woohoo.mp3"));
			soundCache.put("NEW_LEVEL", getInstance().loadSound( "sfx/newlevel.mp3"));
	}

	/**
	 * Load a sound from the assets and store it in the sound cache
	 * for instant recall.
	 * 
	 * @param soundName
	 *            the sound name
	 * @return the sound
	 */
	private a loadSound(String soundName) {
		a sound = null;

		// Check if the sound has already been loaded
		if (soundCache.containsKey(soundName)) {
			try {
				sound = (a) soundCache.get(soundName);
			} catch (Exception e) {
				if (debug) Log.e(logTag, "Error getting sound: "
						+ e.getMessage());
			}
		} else {
			sound = null;
			try {
				// Loads through GameManager's activity, so that activity must exist before
				// loadSounds runs.
				sound = b.a(soundPool, GameManager.getInstance()
						.getActivity(), soundName);

				soundCache.put(soundName, sound);
			} catch (Exception e) {
				// On failure the result stays null, and loadSounds then caches null under the
				// short name, which playSound skips.
				e.printStackTrace();
			}
		}
		return sound;
	}

	/**
	 * Set the output device's mute status.
	 * 
	 * @param mute
	 *            the muted status. If mute is true then we mute the sounds.
	 *            Otherwise we unmute the sounds.
	 */
	public void setMuted(boolean mute) {
		try {
			// Muting sets the pool volume to 0, which playSound checks before it plays anything.
			if (mute) {
				soundPool.a(0.0f);
			} else {
				soundPool.a(1.0f);
			}
		} catch (IllegalStateException e) {
			// ignore
		}
	}

	/**
	 * Play a sound from soundCache.
	 * 
	 * @param soundName
	 *            the name of the sound.
	 */
	public void playSound(String soundName) {

		// When sound is disabled in Settings, nothing is chosen or played.
		if (Settings.soundEnabled) {
			// Names are matched with ==, so a variant is chosen only when the caller passes the
			// same interned literal, such as "ERROR"; any other string is looked up unchanged.
			if (soundName == "ERROR") {
				lastVariant = random.nextInt(4);

				switch (lastVariant) {
				case 0:
					soundName = "ERROR";
					break;
				case 1:
					soundName = "A-A-A";
					break;
				case 2:
					soundName = "NO-NO";
					break;
				case 3:
					soundName = "OOPS";
					break;
				}
			} else if (soundName == "OK") {
				lastVariant = random.nextInt(3);

				switch (lastVariant) {
				case 0:
					soundName = "OK";
					break;
				case 1:
					soundName = "GOOD_VOICE";
					break;
				case 2:
					soundName = "WOOHOO";
					break;
				}
			}

			else if (soundName == "GOOD") {
				lastVariant = random.nextInt(3);

				switch (lastVariant) {
				case 0:
					soundName = "GOOD";
					break;
				case 1:
					soundName = "NICE";
					break;
				case 2:
					soundName = "WOOHOO";
					break;
				}
			}

			else if (soundName == "WHOA") {
				lastVariant = random.nextInt(3);

				switch (lastVariant) {
				case 0:
					soundName = "WHOA";
					break;
				case 1:
					soundName = "SWEET";
					break;
				case 2:
					soundName = "WOOHOO";
					break;
				}
			}

			else if (soundName == "BUBBLES") {
				// Picks uniformly among nine sounds, so nextInt(9) returning 4 plays BUBBLES5.
				lastVariant = random.nextInt(9);

				switch (lastVariant) {
				case 0:
					soundName = "BUBBLES";
					break;
				case 1:
					soundName = "BUBBLES2";
					break;
				case 2:
					soundName = "BUBBLES3";
					break;
				case 3:
					soundName = "BUBBLES4";
					break;
				case 4:
					soundName = "BUBBLES5";
					break;
				case 5:
					soundName = "BUBBLES6";
					break;
				case 6:
					soundName = "BUBBLES7";
					break;
				case 7:
					soundName = "BUBBLES8";
					break;
				case 8:
					soundName = "BUBBLES9";
					break;
				}
			}
			
			else if (soundName == "EXPLOSION") {
				lastVariant = random.nextInt(3);

				switch (lastVariant) {
				case 0:
					soundName = "EXPLOSION";
					break;
				case 1:
					soundName = "EXPLOSION2";
					break;
				case 2:
					soundName = "EXPLOSION3";
					break;
				}
			}

			// Get the sound based on soundName
			a sound = (a) soundCache.get(soundName);

			// An unknown or failed name yields null here and is silently ignored.
			if (sound != null) {
				try {
					// Muted: nothing to play
					if (soundPool.a() <= 0.0f) {
					} else {
						sound.e();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Clear the Sound Cache.
	 */
	public void clearCache() {
		// After this, playSound finds no sounds until loadSounds fills the cache again.
		soundCache.clear();
	}
}
