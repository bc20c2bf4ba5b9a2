package dorsavia.games.pearls;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.d.g.c;
import org.anddev.andengine.opengl.b.a;
import org.anddev.andengine.opengl.c.d.b;

public final class HintOverlay {
	public static a hintFont;
	public static b handTexture;

	private static b backgroundTexture;
	private static b atLeastTwoTexture;
	private static b bubbleTexture;

	private static org.anddev.andengine.d.a.s pathEndCallback;

	private static org.anddev.andengine.d.a.t selectAllPathPoints, atLeastTwoPathPoints;

	static org.anddev.andengine.d.a.p selectAllPath, atLeastTwoPath;
	static org.anddev.andengine.d.a.v hintSequence;
	static org.anddev.andengine.d.g.b selectAllText, atLeastTwoText;
	static d handSprite, backgroundSprite, bubbleSprite, atLeastTwoSprite;

	/**
	 * Builds both paths from the point lists that createHintSprites assigns, so createHintSprites
	 * must run before this or the paths are given null points.
	 */
	protected static void initPathModifiers(){

		// One callback serves both paths. HintPathEndCallback tells them apart by identity against
		// selectAllPath and atLeastTwoPath, so those fields must keep the instances created here.
		pathEndCallback = new HintPathEndCallback();

		selectAllPath = new org.anddev.andengine.d.a.p(selectAllPathPoints, pathEndCallback);  

		atLeastTwoPath = new org.anddev.andengine.d.a.p(atLeastTwoPathPoints, pathEndCallback);

	}

	/**
	 * Offsets place each image in the shared atlas. The hand region is also used by
	 * InstructionsScene.initScene, so this must run before it.
	 */
	public static void loadHintTextures(org.anddev.andengine.opengl.c.a.a.a_2 hintTextureAtlas, PearlsActivity activity){

		bubbleTexture = org.anddev.andengine.opengl.c.a.a.b.a(hintTextureAtlas, activity, "gfx/hints/bubble.png", 0, 0);

		backgroundTexture = org.anddev.andengine.opengl.c.a.a.b.a(hintTextureAtlas, activity, "gfx/hints/hint_background.png", 0, 261);
		handTexture = org.anddev.andengine.opengl.c.a.a.b.a(hintTextureAtlas, activity, "gfx/hints/hand.png", 417, 0);
		atLeastTwoTexture = org.anddev.andengine.opengl.c.a.a.b.a(hintTextureAtlas, activity, "gfx/hints/atleast2.png", 128, 261);

	}

	/**
	 * Needs loadHintTextures and hintFont set first, and must run before initPathModifiers,
	 * which reads the point lists built here.
	 */
	public static void createHintSprites(){

		bubbleSprite = new d(10, 490, bubbleTexture);
		backgroundSprite = new d(185, 610, backgroundTexture);
		handSprite = new d(140, 600, handTexture);
		atLeastTwoSprite = new d(110, 610, atLeastTwoTexture);

		selectAllText = new c(60, 540, hintFont, "SELECT ALL THE PEARLS\nTO CLEAR AN AREA", org.anddev.andengine.f.d.CENTER, 30);
		atLeastTwoText = new c(60, 540, hintFont, "SELECT AN AREA WITH \nAT LEAST TWO PEARLS", org.anddev.andengine.f.d.CENTER, 30);

		// The point counts match the capacities, 4 and 2. The select-all hand moves 120 right, 40
		// down, then 50 left. The at-least-two hand moves 40 right.
		selectAllPathPoints = new org.anddev.andengine.d.a.t(4).a(170, 620).a(290, 620).a(290, 660).a(240, 660);
		atLeastTwoPathPoints = new org.anddev.andengine.d.a.t(2).a(200, 620).a(240, 620);

		atLeastTwoText.a(false);
		backgroundSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		backgroundSprite.a(false);
		atLeastTwoSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		atLeastTwoSprite.a(false);
		handSprite.a(false);
		selectAllText.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		selectAllText.a(false);

		bubbleSprite.a(false);
		bubbleSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);


	}

	/**
	 * hintSequence is created here and HintPathEndCallback attaches copies of it, so this must run
	 * before either hand path completes.
	 */
	public static void attachHints(final LimitedLayer gameLayer){

		gameLayer.b(bubbleSprite);
		gameLayer.b(backgroundSprite);
		gameLayer.b(atLeastTwoSprite);

		gameLayer.b(handSprite);
		gameLayer.b(selectAllText);
		gameLayer.b(atLeastTwoText);

		hintSequence = new org.anddev.andengine.d.a.v(new org.anddev.andengine.d.a.b(5),
				new org.anddev.andengine.d.a.h(3, new HintDismissListener()));
	}


	/**
	 * atLeastTwoText and atLeastTwoSprite are not touched here; playChainHint handles them itself.
	 */
	public static void hideHints(){

		bubbleSprite.a(false);

		selectAllText.a(false);

		backgroundSprite.a(false);

		handSprite.a(false);
	}


	/**
	 * Plays the "at least two pearls" hint. When atLeastTwoPath completes, HintPathEndCallback
	 * takes its at-least-two branch.
	 */
	public static void playAtLeastTwoHint() {
		hideHints();

		bubbleSprite.j();
		bubbleSprite.a(new org.anddev.andengine.d.a.g(0.3f));
		bubbleSprite.a(true);

		atLeastTwoText.j();
		atLeastTwoText.i();
		atLeastTwoText.a(new org.anddev.andengine.d.a.a(1, 0, 1));
		atLeastTwoText.a(true);

		atLeastTwoSprite.j();
		atLeastTwoSprite.a(new org.anddev.andengine.d.a.g(0.5f));
		atLeastTwoSprite.a(true);
		atLeastTwoSprite.a(new org.anddev.andengine.d.a.g(0.5f));

		// The same atLeastTwoPath object is reused on every play, so this call comes before it is
		// attached again.
		atLeastTwoPath.c();

		handSprite.j();
		handSprite.i();
		handSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		handSprite.a(new org.anddev.andengine.d.a.g(0.5f));
		handSprite.a(atLeastTwoPath);
		handSprite.a(true);
	}

	/**
	 * Plays the "select all pearls" hint. When selectAllPath completes, HintPathEndCallback takes
	 * its select-all branch.
	 */
	public static void playChainHint() {
		bubbleSprite.a(false);
		atLeastTwoText.a(false);
		atLeastTwoSprite.a(false);
		handSprite.a(false);
		bubbleSprite.j();
		bubbleSprite.a(new org.anddev.andengine.d.a.g(0.3f));
		bubbleSprite.a(true);

		selectAllText.j();
		selectAllText.i();
		selectAllText.a(new org.anddev.andengine.d.a.g(0.3f));
		selectAllText.a(true);

		backgroundSprite.j();
		backgroundSprite.a(new org.anddev.andengine.d.a.g(0.3f));
		backgroundSprite.a(true);
		backgroundSprite.a(new org.anddev.andengine.d.a.g(0.3f));

		// selectAllPath is reused on every play, so this call comes before it is attached again.
		selectAllPath.c();

		handSprite.j();
		handSprite.i();
		handSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		handSprite.a(new org.anddev.andengine.d.a.g(0.3f));
		handSprite.a(selectAllPath);
		handSprite.a(true);

	}

}
