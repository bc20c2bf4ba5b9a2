/*
 * Builds the credits scene and handles its touch input and back button. buildScene loads the
 * credits textures and fills three layers: a background layer, a content layer with the pearl,
 * version, logo, credit texts and engine badge, and a menu layer with the back button. It attaches
 * them with the background first and gives contentLayer a modifier whose end value is -1500, the
 * same as scrollLimit. a_ passes touch offsets, clamped between scrollLimit and 0, to
 * contentLayer, and after a touch it builds a new modifier from the current value. onClick resets
 * the scene, unloads the credits textures and resumes ads.
 */
package dorsavia.games.pearls.result;

import org.anddev.andengine.d.a.v;
import org.anddev.andengine.e.a.a_2;

import dorsavia.games.pearls.GameManager;
import dorsavia.games.pearls.SoundManager;
import dorsavia.games.pearls.ads.AdController2;
import dorsavia.games.pearls.assets.TextureManager;
import dorsavia.games.pearls.LimitedLayer;
import dorsavia.games.pearls.util.GameVersion;
import dorsavia.games.pearls.ui.Button;
import dorsavia.games.pearls.ui.ButtonListener;

public final class CreditsScene extends BaseScene implements org.anddev.andengine.d.d.d, ButtonListener {
	private static boolean loaded = false;
	private static String title = "Credits";
	
	/**
	 * Public and static; onClick clears it when the back button is clicked.
	 */
	public static boolean creditsVisible = false;
	
	private LimitedLayer backgroundLayer;
	private LimitedLayer contentLayer;
	private LimitedLayer menuLayer;
	
	/**
	 * touchEvent.c() from the previous event, so each a_ call applies only the change since then.
	 */
	private float dragStartY;
	private float dragOffset;

	org.anddev.andengine.d.a.i sceneModifier;

	/**
	 * Lowest offset a_ allows for contentLayer, and the end value of every modifier built here.
	 */
	final float scrollLimit = -1500.0f;
	
	@Override
	public final void buildScene() {
		// Ads are resumed both when this scene is built and when it is left through onClick.
		AdController2.getInstance().resumeAds();
		
		// Paired with unloadCredits in onClick; the CREDITS_ textures below are fetched only after
		// this load.
		TextureManager.getInstance().loadCredits();
		
		backgroundLayer = new LimitedLayer();
		contentLayer = new LimitedLayer();
		menuLayer = new LimitedLayer();

		//BACKGROUND
				
		org.anddev.andengine.d.c.b BACKGROUND = new org.anddev.andengine.d.c.b(0.0f, 0.0f, 480.0f, 800.0f);
		BACKGROUND.a(0f, 0f, 0f);
		BACKGROUND.d(0.7f);
		backgroundLayer.b(BACKGROUND);
		
		org.anddev.andengine.d.c.b GREEN_BACKGROUND = new org.anddev.andengine.d.c.b(0.0f, 0.0f, 480.0f, 800.0f);
		GREEN_BACKGROUND.a(63.0f / 255f, 162.0f / 255f, 0f / 255f);
		GREEN_BACKGROUND.d(0.9f);
		backgroundLayer.b(GREEN_BACKGROUND);
		
		org.anddev.andengine.opengl.c.d.b PEARL = TextureManager.getInstance().getTexture("CREDITS_PEARL");
		org.anddev.andengine.opengl.c.d.c BACKBUTTON = TextureManager.getInstance().getTextureRegion("CREDITS_BACKBUTTON");
		 org.anddev.andengine.opengl.c.d.b EDGE = TextureManager.getInstance().getTexture("CREDITS_EDGE");  
		 org.anddev.andengine.opengl.c.d.b LOGO = TextureManager.getInstance().getTexture("CREDITS_LOGO");		
		 org.anddev.andengine.opengl.c.d.b ANDENGINE = TextureManager.getInstance().getTexture("CREDITS_ANDENGINE");
		 
		 org.anddev.andengine.d.f.d edgeSprite = new org.anddev.andengine.d.f.d(0f, 797, EDGE);
		 edgeSprite.g(480);
		 backgroundLayer.b(edgeSprite);
		 
		 // Example: if BACKBUTTON.b() returns 60, x is 470 - 30 = 440.
		 float x = 470 - BACKBUTTON.b() / 2;
		 Button backButton = new Button(x, 10, BACKBUTTON, this, this);
		 menuLayer.b(backButton);
		 
		 // Add background first:
		 this.b(backgroundLayer);
		 
		 // Each x below subtracts the item's b() or a() from 480 and halves the rest; for b() =
		 // 200 that gives 140.
		 float pearlx = (480 - PEARL.b()) / 2;
		 org.anddev.andengine.d.f.d pearlSprite = new org.anddev.andengine.d.f.d(pearlx, 30, PEARL);
		 contentLayer.b(pearlSprite);

		 String versionNumber = "PEARLS\nV." + GameVersion.getVersion() + "\n\n\nCopyright Pebble Studio, \n2011-2013.";
		 org.anddev.andengine.d.g.b version = new org.anddev.andengine.d.g.b(0, 0, GameManager.getInstance().getFont(), versionNumber, org.anddev.andengine.f.d.CENTER);
		 version.c(0.75f);
		 float versionx = (480 - version.a()) / 2.0f;
		 version.a_(versionx, pearlSprite.f() + 50);
		 contentLayer.b(version);
		 
		 float logox = (480 - LOGO.b()) / 2;
		 org.anddev.andengine.d.f.d logoSprite = new org.anddev.andengine.d.f.d(logox, 270, LOGO);
		 contentLayer.b(logoSprite);
		 
		 String designProgramming = "Design, programming\nand animation\n\n          Luka Novak";
		 org.anddev.andengine.d.g.b details = new org.anddev.andengine.d.g.b(0, 0, GameManager.getInstance().getFont(), designProgramming, org.anddev.andengine.f.d.LEFT);
		 details.c(0.75f);
		 float detailsx = (480 - details.a()) / 2.0f;
		 // Its second value is version.v() + version.c() + 70, so it moves with the version text.
		 details.a_(detailsx, version.v() + version.c() + 70);
		 contentLayer.b(details);
		 
		 String music = "Bokeh background by\n    Mira Kovach\n\nBackground image credits:\n\nNational Oceanic and Atmospheric\nAdministration/Department of\nCommerce\n\nFlorida Keys National Marine\nSanctuary\n\nPacific Ring of Fire 2004 Expedition.\nNOAA Office of Ocean Exploration;\nDr. Sam Fielding, NOAA PMEL,\nChief Scientist\n\nMountains in the Sea 2004.\nNOAA Office of Ocean Exploration;\nDr. Tom Harlan, Chief Scientist,\nUniversity of Maine\n\nGulf of Alaska 2004.\nNOAA Office of Ocean Exploration\n\nURC/UNCW and NOAA/FGBNMS\n\n\nContains public\ndomain cliparts.";
		 org.anddev.andengine.d.g.b musicItem = new org.anddev.andengine.d.g.b(0, 0, GameManager.getInstance().getFont(), music, org.anddev.andengine.f.d.LEFT);
		 musicItem.c(0.6f);
		 float musicx = (480 - musicItem.a()) / 2.0f;
		 musicItem.a_(musicx, 400);
		 contentLayer.b(musicItem);
		 
		 String powered = "POWERED BY";
		 org.anddev.andengine.d.g.b poweredBy = new org.anddev.andengine.d.g.b(0, 0, GameManager.getInstance().getFont(), powered, org.anddev.andengine.f.d.CENTER);
		 poweredBy.c(0.75f);
		 // Fixed at 1750, beyond the 1500 of scrollLimit; the engine sprite and its label are
		 // placed from poweredBy's values.
		 poweredBy.a_((480 - poweredBy.a()) / 2.0f, 1750);
		 contentLayer.b(poweredBy);
		 
		 float poweredx = poweredBy.b();
		 float poweredy = poweredBy.c();
		 // Example: with poweredBy.f() = 30 and c() = 1750, the sprite's second value is 1790.
		 float andEnginey = poweredBy.f() + poweredy + 10.0f;
		 org.anddev.andengine.d.f.d andEngineSprite = new org.anddev.andengine.d.f.d(poweredx, andEnginey, ANDENGINE);
		 contentLayer.b(andEngineSprite);
		 
		 // The label's first value is 10 past the sprite's b() + a(), and its second is the
		 // sprite's c() + 5.
		 float andEngineTxtx = 10.0f + (andEngineSprite.b() + andEngineSprite.a()); 
		 float andEngineTxty = andEngineSprite.c() + 5.0f;
		 org.anddev.andengine.d.g.b andEngineTxt = new org.anddev.andengine.d.g.b(andEngineTxtx, andEngineTxty, GameManager.getInstance().getFont(), "ANDENGINE");
		 andEngineTxt.c(0.75f);
		 contentLayer.b(andEngineTxt);
		 
		 //init the modifier
		 sceneModifier = new v(new org.anddev.andengine.d.a.b(1.0f), new org.anddev.andengine.d.a.n((1500.0f + contentLayer.c())/ 25f, 0.0f, -1500.0f));
		 
		 //attach the layers and start scrolling the content
		 b(contentLayer);
		 b(menuLayer);
		 // The modifier's first number is (1500 + contentLayer.c()) / 25, which is 60 when c() is
		 // 0; contentLayer gets it only after both layers are attached.
		 contentLayer.a(sceneModifier);
		 
		// Passes this scene as the org.anddev.andengine.d.d.d implementation whose a_ is defined
		// below.
		this.a((org.anddev.andengine.d.d.d)this);
	}
	
	@Override
	public final boolean onClick(Button button) {
		creditsVisible = false;
		
		SoundManager.getInstance().playSound("WHOOSH1");
		
		GameManager.getInstance().resetScene();

		// Matches the loadCredits call in buildScene; onClick returns true in every case.
		TextureManager.getInstance().unloadCredits();

		AdController2.getInstance().resumeAds();
		
		return true;
	}

	@Override
	public final boolean onPress(Button button) {
		// Nothing is done on press; all the work happens in onClick.
		return true;
	}

	@Override
	public final boolean a_(final a_2 touchEvent) {
		// The f() branch stores the starting value before any offset is applied.
		if (touchEvent.f()) {
			dragStartY = touchEvent.c();
			contentLayer.j();
		} else if (touchEvent.h()) {
			// Update offset:
			dragOffset = contentLayer.c() - dragStartY + touchEvent.c();
			// Example: contentLayer.c() = -200, dragStartY = 300 and touchEvent.c() = 250 give
			// -250, which is inside the range and applied; -1600 is raised to -1500, and 20 is
			// lowered to 0.
			if (dragOffset < scrollLimit) {
				dragOffset = scrollLimit;
			} else if (dragOffset > 0) {
				dragOffset = 0;
			}
			if (dragOffset >= scrollLimit && dragOffset <= 0)
			 {
				contentLayer.a_(contentLayer.b(), dragOffset);
			}
			
			// Moving the start point after each step keeps the offset relative to the latest event
			// rather than the first.
			dragStartY = touchEvent.c();

		} else if (touchEvent.g()) {
			// distance equals contentLayer.c() + 1500, so at exactly the limit nothing is rebuilt.
			// Example: c() = -500 gives a distance of 1000 and a first number of (1500 - 500) / 25
			// = 40.
			float distance = contentLayer.c() - scrollLimit;
			if (distance > 0) {
			    // The new modifier starts from the current contentLayer.c() and ends at
			    // scrollLimit.
			    this.sceneModifier = new v(new org.anddev.andengine.d.a.b(0.5f), new org.anddev.andengine.d.a.n((1500.0f + contentLayer.c())/ 25f, contentLayer.c(), scrollLimit));
			    contentLayer.a(sceneModifier);
			}
		}

		// Returns true for every event.
		return true;
	}
	
	@Override
	public final void onUnloadScene() { 
	}
	
}
