/*
 * Runs a three-page how-to-play scene whose pages sit side by side, 480 apart. loadTextures must
 * run first and keeps the activity and engine; initScene then builds every entity.
 * openInstructions and closeInstructions post ShowInstructionsTask and HideInstructionsTask
 * through the activity. The button classes call nextPage and previousPage, which shift the buttons
 * and pageContainer by one page, update currentPage and call showPage. currentPage, okFadesIn and
 * firstToggle are static state shared with those tasks and MarkToggleListener.
 */
package dorsavia.games.pearls;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.d.b;
import org.anddev.andengine.d.d.e;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.d.g.c;
import org.anddev.andengine.opengl.b.a;
import org.anddev.andengine.opengl.c.f;

/**
 * This class manages the how-to-play instructions scene
 */
public final class InstructionsScene {
	static boolean debugMode = false;	
	static String debugTag = "HowToPlay";
	
	public static boolean instructionsVisible = false;
	/**
	 * Index of the shown page, kept in 0..2 by nextPage and previousPage; page n's slots are
	 * offset by n*480.
	 */
	static int currentPage = 0;

	static c swipeHintText, chainHintText,
			shinyHintText, swipeHintShadow, chainHintShadow, shinyHintShadow;
	static b pendingEntity;
	
	static org.anddev.andengine.c.a.a_2 camera;

	private static org.anddev.andengine.opengl.c.d.b screen1Texture;
	private static org.anddev.andengine.opengl.c.d.b screen2Texture;
	private static org.anddev.andengine.opengl.c.d.b screen3Texture;
	private static org.anddev.andengine.opengl.c.d.b nextButtonTexture;
	private static org.anddev.andengine.opengl.c.d.b previousButtonTexture;
	private static org.anddev.andengine.opengl.c.d.b okButtonTexture;
	private static org.anddev.andengine.opengl.c.d.b nokButtonTexture;
	private static org.anddev.andengine.opengl.c.d.b homeButtonTexture;

	private static PearlsActivity activity;

	static org.anddev.andengine.c.a_2 engine;	
	
	public static org.anddev.andengine.opengl.c.a.a.a_2 largeTexture, smallTexture;

	public static b instructionsScene;

	static d handPointer, homeButton, okSprite, nokSprite;
	static org.anddev.andengine.d.c.b pageContainer;

	/**
	 * Both flags are flipped by MarkToggleListener. firstToggle being true makes the next toggle
	 * leave nokSprite alone.
	 */
	static boolean okFadesIn = true;
	static boolean firstToggle = true;

	private static org.anddev.andengine.d.a.j markToggleListener;
	/**
	 * Hand pointer points for page 0 (one and two) and page 1 (three), built in initScene.
	 */
	private static org.anddev.andengine.d.a.t handPathOne, handPathTwo, handPathThree;

	static d nextButton;
	private static d previousButton, page2Sprite, page3Sprite,
			page1Sprite;

	public static void loadTextures(final PearlsActivity activity,
			final org.anddev.andengine.c.a_2 engine) {
		InstructionsScene.activity = activity;
		InstructionsScene.engine = engine;

		largeTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 1024, f.f);
		smallTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 1024, f.f);

		org.anddev.andengine.opengl.c.a.a.b.a(largeTexture, activity,
				"gfx/empty/empty_1024_1024.png", 0, 0);

		org.anddev.andengine.opengl.c.a.a.b.a(smallTexture, activity,
				"gfx/empty/empty_512_1024.png", 0, 0);

		screen1Texture = org.anddev.andengine.opengl.c.a.a.b.a(largeTexture, activity,
				"gfx/instructions/screen1.png", 0, 0);
		screen2Texture = org.anddev.andengine.opengl.c.a.a.b.a(largeTexture, activity,
				"gfx/instructions/screen2.png", 481, 0);
		screen3Texture = org.anddev.andengine.opengl.c.a.a.b.a(smallTexture, activity,
				"gfx/instructions/screen3.png", 0, 0);

		nextButtonTexture = org.anddev.andengine.opengl.c.a.a.b.a(largeTexture, activity,
				"gfx/instructions/next.png", 0, 802);
		previousButtonTexture = org.anddev.andengine.opengl.c.a.a.b.a(largeTexture,
				activity, "gfx/instructions/previous.png", 90, 802);
		okButtonTexture = org.anddev.andengine.opengl.c.a.a.b.a(largeTexture, activity,
				"gfx/instructions/ok.png", 180, 802);
		nokButtonTexture = org.anddev.andengine.opengl.c.a.a.b.a(largeTexture, activity,
				"gfx/instructions/nok.png", 262, 802);
		homeButtonTexture = org.anddev.andengine.opengl.c.a.a.b.a(largeTexture, activity,
				"gfx/instructions/home.png", 324, 802);

	}

	public static void initScene(final org.anddev.andengine.c.a.a_2 camera, final a font) {
	/*
	 * This method initiates the instructions scene
	 */
		
		InstructionsScene.instructionsScene = new b();
		InstructionsScene.camera = camera;

		// Pages start one page width apart, so page n begins at x n*480, the offset the
		// page-change math uses.
		page1Sprite = new d(0, 0, screen1Texture);
		page2Sprite = new d(480, 0, screen2Texture);
		page3Sprite = new d(960, 0, screen3Texture);

		// Built at 240, the middle of page 0's 0..480 span; the page methods move it in 480 steps
		// and HideInstructionsTask returns it here.
		pageContainer = new org.anddev.andengine.d.c.b(240, 400, 0, 0);
		instructionsScene.b(pageContainer);

		// NextButton starts at 380,600, page 0's next slot; PreviousButton starts at 490,600, page
		// 1's slot (480+10), outside page 0's span.
		nextButton = new NextButton(nextButtonTexture);
		previousButton = new PreviousButton(previousButtonTexture);

		// Uses HintOverlay.handTexture, so HintOverlay.loadHintTextures must run before initScene.
		handPointer = new d(100, 150,
				HintOverlay.handTexture);
		handPointer.c(0.75f);

		// Both marks get d(0) here, and openInstructions repeats that on every open before
		// MarkToggleListener works on them.
		okSprite = new d(10, 180, okButtonTexture);
		okSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		okSprite.d(0);

		nokSprite = new d(10, 250, nokButtonTexture);
		nokSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		nokSprite.d(0);

		// Attach entities...
		instructionsScene.b(page1Sprite);
		instructionsScene.b(page2Sprite);
		instructionsScene.b(page3Sprite);
		instructionsScene.b(handPointer);

		instructionsScene.b(nextButton);
		instructionsScene.b(previousButton);
		instructionsScene.b(okSprite);
		instructionsScene.b(nokSprite);

		instructionsScene.a((e) previousButton);
		instructionsScene.a((e) nextButton);

		// Each hint text has a copy 2 pixels right and down, attached before it; showPage gives
		// the copy 0,0,0 and the text 1,1,0.
		swipeHintText = new c(10, 350, font,
				"swipe over an area of\npearls of the equal \ncolor,"
						+ "without passing\nover the same\npearl twice.", org.anddev.andengine.f.d.CENTER,
				20);
		swipeHintShadow = new c(12, 352, font,
				"swipe over an area of\npearls of the equal \ncolor,"
						+ "without passing\nover the same\npearl twice.", org.anddev.andengine.f.d.CENTER,
				20);

		instructionsScene.b(swipeHintShadow);
		instructionsScene.b(swipeHintText);

		chainHintText = new c(490, 350, font,
				"plan your moves\ncarefully to be able to\nform longer chains."
						+ "\nLonger chains give\nmore points.", org.anddev.andengine.f.d.CENTER, 20);
		chainHintShadow = new c(492, 352, font,
				"plan your moves\ncarefully to be able to\nform longer chains."
						+ "\nLonger chains give\nmore points.", org.anddev.andengine.f.d.CENTER, 20);

		instructionsScene.b(chainHintShadow);
		instructionsScene.b(chainHintText);

		shinyHintText = new c(980, 350, font,
				"watch out for\nthose shiny\npearls. "
						+ "They give\nan additional bonus.", org.anddev.andengine.f.d.CENTER, 20);
		shinyHintShadow = new c(982, 352, font,
				"watch out for\nthose shiny\npearls. "
						+ "They give\nan additional bonus.", org.anddev.andengine.f.d.CENTER, 20);

		instructionsScene.b(shinyHintShadow);
		instructionsScene.b(shinyHintText);

		// homeButton is an OkButton; nextPage and previousPage move it to currentPage*480+193,
		// e.g. 673 on page 1, the same slot on each page.
		homeButton = new OkButton(homeButtonTexture);
		instructionsScene.b(homeButton);
		instructionsScene.a((e) homeButton);

		handPathOne = new org.anddev.andengine.d.a.t(6).a(100, 150).a(100, 187).a(136, 187)
				.a(136, 224).a(100, 224).a(100, 260);
		handPathTwo = new org.anddev.andengine.d.a.t(5).a(100, 297).a(135, 297).a(135, 259)
				.a(135, 297).a(173, 297);
		handPathThree = new org.anddev.andengine.d.a.t(5).a(614, 77).a(652, 77).a(646, 40)
				.a(724, 40).a(724, 151);

		markToggleListener = new MarkToggleListener();

	}
	
	/**
	 * Resets to the first page and sets firstToggle, so the first toggle after opening changes only
	 * okSprite. The scene switch itself is posted as ShowInstructionsTask.
	 */
	public static void openInstructions(final b menuItem){
		pendingEntity = menuItem;
		currentPage = 0;
		firstToggle = true;
		okSprite.d(0);
		nokSprite.d(0);
		instructionsVisible = true;
		if (Settings.soundEnabled) SoundManager.getInstance().playSound("BUTTON_PRESS");
		// ShowInstructionsTask places nextButton and homeButton for page 0; pageContainer was put
		// back at 240,400 by HideInstructionsTask when the scene last closed.
		activity.a(new ShowInstructionsTask());
	}
	
	public static void closeInstructions(){
		// Only the pageContainer reset is posted; the flag, the sound and the menu return happen
		// within this call.
		activity.a(new HideInstructionsTask());
		instructionsVisible = false;
		if (Settings.soundEnabled) SoundManager.getInstance().playSound("BUTTON_PRESS");
		MainMenuManager.returnToMainMenu();
	}

	public static void nextPage() {
		if (debugMode) {
			String tag = debugTag;
		}
		if (Settings.soundEnabled) SoundManager.getInstance().playSound("BUTTON_PRESS");
		
		// Page 2 is last, so there only the sound plays.
		if (currentPage != 2) {

			// nextButton moves only when leaving page 0, to 1*480+380 = 860; leaving page 1 leaves
			// it at 860, not page 2's slot.
			if (currentPage <=0 ){
				nextButton.a_((currentPage + 1) * 480 + 380, 600.0F);	
				
			}

			// previousButton goes to the next page's slot, e.g. 490 from page 0, 970 from page 1.
			previousButton.a_((currentPage + 1) * 480 + 10, 600.0F);
			// The container is placed at the current page's x, then given an l modifier from that
			// x to the next page's, e.g. 240 to 720 from page 0.
			pageContainer.a_(
					currentPage * 480 + 240, 400.0F);
			pageContainer.a(new org.anddev.andengine.d.a.l(1, currentPage
					* 480 + 240,
					(currentPage + 1) * 480 + 240, 400, 400,
					org.anddev.andengine.f.a.a.e.a()));

			// Incremented before homeButton and showPage, so both use the new page, e.g.
			// homeButton to 673 on page 1.
			currentPage++;			

			homeButton.a_(currentPage * 480 + 193, 600.0F);
			
			showPage(currentPage);
		}
	}

	public static void previousPage() {		
		if (debugMode) {
			String tag = debugTag;
		}
		if (Settings.soundEnabled) SoundManager.getInstance().playSound("BUTTON_PRESS");
		
		// Page 0 is first, so there only the sound plays.
		if (currentPage != 0) {
			// nextButton goes to the previous page's slot, e.g. 860 when going from page 2 to 1.
			nextButton.a_((currentPage - 1) * 480 + 380, 600.0F);
			// Moved only when the target is page 1 or later; going back to page 0 leaves it at
			// 490, in page 1's span.
			if (currentPage > 1)
				previousButton.a_((currentPage - 1) * 480 + 10, 600.0F);

			pageContainer.a_(
					currentPage * 480 + 240, 400.0F);
			// Same place-then-modifier step as nextPage, in reverse, e.g. 1200 to 720 from page 2
			// to 1.
			pageContainer.a(new org.anddev.andengine.d.a.l(1, currentPage
					* 480 + 240,
					(currentPage - 1) * 480 + 240, 400, 400,
					org.anddev.andengine.f.a.a.e.a()));

			currentPage--;			

			homeButton.a_(currentPage * 480 + 193, 600.0F);


			showPage(currentPage);
		}

	}

	/**
	 * Page 0 puts markToggleListener into its sequence twice, so ok and nok alternate twice per
	 * pass. okFadesIn is reset so that pass starts with the ok branch. Page 2 attaches no
	 * hand sequence.
	 */
	static void showPage(final int pageNumber) {
		// handPointer.j() runs on every page change before any new sequence is attached to it.
		handPointer.j();
		switch (pageNumber) {
		case 0:
			okFadesIn = true;
			// Each case gives the page's shadow 0,0,0 and its text 1,1,0 after i(), as
			// ShowInstructionsTask also does for page 0.
			swipeHintShadow.i();
			swipeHintShadow.a(0, 0, 0);
			swipeHintText.i();
			swipeHintText.a(1, 1, 0);
			// The sequence runs b(1, markToggleListener), p(3, handPathOne), the same b step, then
			// p(3, handPathTwo), all wrapped in k.
			handPointer.a(new org.anddev.andengine.d.a.k(new org.anddev.andengine.d.a.v(
					new org.anddev.andengine.d.a.b(1, markToggleListener),
					new org.anddev.andengine.d.a.p(3, handPathOne),
					new org.anddev.andengine.d.a.b(1, markToggleListener),
					new org.anddev.andengine.d.a.p(3, handPathTwo))));
			break;
		case 1:
			chainHintShadow.i();
			chainHintShadow.a(0, 0, 0);
			chainHintText.i();
			chainHintText.a(1, 1, 0);
			// Page 1's b(1) step carries no listener, so the ok and nok marks are not toggled on
			// this page.
			handPointer.a(new org.anddev.andengine.d.a.k(new org.anddev.andengine.d.a.v(
					new org.anddev.andengine.d.a.b(1),
					new org.anddev.andengine.d.a.p(3, handPathThree))));
			break;
		case 2:
			shinyHintShadow.i();
			shinyHintShadow.a(0, 0, 0);
			shinyHintText.i();
			shinyHintText.a(1, 1, 0);
			break;
		}
	}

}
