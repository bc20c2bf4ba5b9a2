/*
 * Keeps a static pool of pearl sprites and three sparkle sprites for the 8x8 pearl field.
 * loadTextures must run first, then initSparkles, then addToScene, which builds the pearls,
 * empties PearlField.pearls and attaches every sprite to the layer. takePearl removes pearls from
 * the pool, and reloadPool gathers them back from the field grid and from usedPearls, then picks
 * three new special pearls. sparkleSlots records by index which of the three sparkles is taken,
 * and a pearl's specialIndex points into the same list.
 */
package dorsavia.games.pearls;

import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.d.b;
import org.anddev.andengine.opengl.c.d.c;

/**
 * Simple sprite pooling for pearl elements
 */
public final class PearlPool {

	/**
	 * Logging in this class happens only while debug is true.
	 */
	private static boolean debug = false;
	private static String logTag = "PearlSpritePool";

	// Holds all available pearl sprites
	static ArrayList<PearlSprite> pearls = new ArrayList<PearlSprite>();
	// Stacks used pearls
	static ArrayList<PearlSprite> usedPearls = new ArrayList<PearlSprite>();
	// Keep states of sparkles, 0=free, 1=active
	static int[] sparkleSlots = new int[3];
	private static int sparkleCounter = 0;
	private static int[] pearlCounts = new int[5];
	private static b magentaPearlTexture;
	private static b greenPearlTexture;
	private static b cyanPearlTexture;
	 static c sparkleTexture;
	 static b yellowPearlTexture;
	 static b whitePearlTexture;
	static Random random = new Random();

	static ArrayList<org.anddev.andengine.d.f.a> sparkles = new ArrayList<org.anddev.andengine.d.f.a>();

	public static void addToScene(LimitedLayer end) {

		pearls.clear();

		// 33 rounds of one pearl for each type 1 to 5 give 165 sprites, with the types interleaved
		// in the list and equally common.
		for (int p = 0; p < 33; p++) {
			pearls.add(createPearl(1));
			pearls.add(createPearl(2));
			pearls.add(createPearl(3));
			pearls.add(createPearl(4));
			pearls.add(createPearl(5));
		}

		usedPearls.clear();

		// Remove pearls from field
		for (int fillX = 0; fillX < 8; fillX++) {

			for (int fillY = 0; fillY < 8; fillY++) {

				if (PearlField.pearls[fillX][fillY] != null) {

					PearlField.pearls[fillX][fillY] = null;

				}
			}
		}

		for (int i = 0; i < pearls.size(); i++) {
			end.b(pearls.get(i));
		}

		// And add sparkle at the end
		for (int j = 0; j < 3; j++) {

			// sparkles must already hold three sprites from initSparkles, or get(j) throws
			// IndexOutOfBoundsException.
			end.b(sparkles.get(j));
		}
	}

	public static void reloadPool() {

		PearlSprite targetPearl;

		// Clear used pearls from field back to pool
		for (int reloadRow = 0; reloadRow < 8; reloadRow++) {

			for (int reloadCol = 0; reloadCol < 8; reloadCol++) {

				if (PearlField.pearls[reloadRow][reloadCol] != null) {
					// Get reference to field pearl
					targetPearl = PearlField.pearls[reloadRow][reloadCol];
					// Remove pearl from field
					PearlField.pearls[reloadRow][reloadCol] = null;

					// The contains check stops a pearl that is both on the field and in usedPearls
					// from entering the pool twice.
					if (!pearls.contains(targetPearl))
						pearls.add(targetPearl);
				}
			}
		}

		// Also reload used pearls
		while (usedPearls.size() > 0) {
			targetPearl = usedPearls.get(0);
			usedPearls.remove(0);
			if (!pearls.contains(targetPearl))
				pearls.add(targetPearl);
		}

		if (debug) Log.d(logTag, "reload pearl pool... reloaded size = " + Integer.toString(pearls.size()));

		// Kill all earlier appointed specials
		for (int resetSpecials = 0; resetSpecials < pearls.size(); resetSpecials++) {
			if (pearls.get(resetSpecials).hasSpecial) {

				// A special pearl's specialIndex selects its sparkle, so that sparkle is handled
				// before the pearl drops its special state.
				sparkles.get(pearls.get(resetSpecials).specialIndex)
						.j();
				pearls.get(resetSpecials).detachSpecial();
			}
		}

		// Frees all three slots and parks the sparkles before any new special is chosen.
		resetSparkles();

		// Build new specials
		for (int assignSpecials = 0; assignSpecials < 3; assignSpecials++) {
			// Each of the three draws covers the whole pool independently, and an empty pool makes
			// nextInt throw IllegalArgumentException.
			int newSpecial = random.nextInt(pearls.size());
			if (debug) Log.d(logTag, "new special pearl " + Integer.toString(newSpecial));
			pearls.get(newSpecial).attachSpecial();
		}
	}

	/**
	 * Removes and returns the first pooled pearl whose getIndex() equals wantedIndex. If none
	 * matches, the last pearl is taken instead. An empty pool throws IndexOutOfBoundsException.
	 */
	public final static PearlSprite takePearl(int wantedIndex) {

		PearlSprite returnPearl;
		int newPearlIndex = -1;
		int searchIndex = 0;

		// Search the pool for a pearl of the requested index
		while (newPearlIndex != wantedIndex && searchIndex < pearls.size()) {

			newPearlIndex = pearls.get(searchIndex).getIndex();
			searchIndex++;
		}
		// The loop stops one past the match, so the index is stepped back. For example, with types
		// [3, 1, 2] and wantedIndex 1, the loop reads 3, then 1, ends at 2, and pearl 1 is
		// removed.
		if (searchIndex > 0) {
			searchIndex--;
		}
		returnPearl = pearls.get(searchIndex);
		pearls.remove(searchIndex);
		return returnPearl;
	}

	private static PearlSprite createPearl(int pearlType) {
		PearlSprite returnPearl;
		// Types 1 to 5 map to cyan, green, magenta, white and yellow. Any other value gets the
		// yellow texture but keeps its own type number.
		switch(pearlType){
		case 1:
			returnPearl = new PearlSprite(cyanPearlTexture, pearlType);
			break;
		case 2:
			returnPearl = new PearlSprite(greenPearlTexture, pearlType);
			break;
		case 3:
			returnPearl = new PearlSprite(magentaPearlTexture, pearlType);
			break;
		case 4:
			returnPearl = new PearlSprite(whitePearlTexture, pearlType);
			break;
		case 5:
			returnPearl = new PearlSprite(yellowPearlTexture, pearlType);
			break;
		default:
			returnPearl = new PearlSprite(yellowPearlTexture, pearlType);
			break;
		}
		return returnPearl;
	}

	public static int acquireSparkleSlot() {

		if (debug) Log.d(logTag, "sparkle pool size = " + Integer.toString(sparkles.size()));
		// Returns the first free slot and marks it taken, so slots {1, 0, 0} give 1. When all
		// three are taken the result is -1, which callers must check before using it as an index.
		for (int i = 0; i < 3; i++) {
			if (sparkleSlots[i] == 0) {
				sparkleSlots[i] = 1;
				return i;
			}
		}

		return -1;
	}

	public static void releaseSparkleSlot(int sparkleIndex) {
		// Only 0 to 2 are valid here, so passing the -1 from a full acquire throws
		// ArrayIndexOutOfBoundsException.
		sparkleSlots[sparkleIndex] = 0;
	}

	public static void loadTextures(org.anddev.andengine.opengl.c.a.a.a_2 textureSource, PearlsActivity activity) {
		// Must run before addToScene and initSparkles, because both build sprites from these
		// texture fields.
		cyanPearlTexture = org.anddev.andengine.opengl.c.a.a.b.a(textureSource,
				activity, "gfx/pearls/pearl_cyan.png", 417, 59);

		greenPearlTexture = org.anddev.andengine.opengl.c.a.a.b.a(textureSource,
				activity, "gfx/pearls/pearl_green.png", 417, 120);

		magentaPearlTexture = org.anddev.andengine.opengl.c.a.a.b.a(
				textureSource, activity, "gfx/pearls/pearl_magenta.png", 417,
				181);

		whitePearlTexture = org.anddev.andengine.opengl.c.a.a.b.a(
				textureSource, activity, "gfx/pearls/pearl_white.png", 288, 263);
		
		yellowPearlTexture = org.anddev.andengine.opengl.c.a.a.b.a(
				textureSource, activity, "gfx/pearls/pearl_yellow.png", 349, 263);
		
		sparkleTexture = org.anddev.andengine.opengl.c.a.a.b.a(
				textureSource, activity, "gfx/ani/sparkle.png", 8,	388, 8);	
	}

	public static void initSparkles()
	{
		sparkles.clear();

		for (int i = 0; i < 3; i++) {
			// The first sparkle uses the texture itself, the others a copy of it
			if (i == 0) {
				// Sparkles start at (-100, -100), outside the field, until they are placed.
				sparkles.add(new a(-100.0f, -100.0f,
						sparkleTexture));
			} else {
				sparkles.add(new a(-100.0f, -100.0f,
						sparkleTexture.q()));
			}
		}		
	}
	
	private static void resetSparkles() {
		for (int i = 0; i < sparkles.size(); i++) {
			if (debug) Log.d(logTag, "reseting sparkle " + Integer.toString(i));
			// Marks each slot free and moves its sparkle back to (-100, -100).
			sparkleSlots[i] = 0;
			sparkles.get(i).i();
			sparkles.get(i).o();
			sparkles.get(i).a_(-100.0f, -100.0f);
		}
	}
}
