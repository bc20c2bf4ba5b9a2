/*
 * Loads two groups of game images into atlases and hands them out by string key from one shared
 * instance. loadMainMenu and loadCredits each build one atlas, put asset helper results into the
 * textures or regions map, then record the atlas in atlases and set a loaded flag; getTexture and
 * getTextureRegion read those maps. The unload methods clear the flag and drop the atlas entry but
 * leave texture and region entries in their maps.
 */
package dorsavia.games.pearls.assets;

import android.util.Log;

import java.util.HashMap;

import org.anddev.andengine.opengl.c.a.a.c;
import org.anddev.andengine.opengl.c.a_2;
import org.anddev.andengine.opengl.c.d.b;
import org.anddev.andengine.opengl.c.f;

import dorsavia.games.pearls.GameManager;

public final class TextureManager {
	/**
	 * Gates every Log call; stack traces are printed whatever its value.
	 */
	private static boolean debug = false;
	private static String tag = "AssetsMgr";

	/**
	 * Set lazily by getInstance with no locking, then reused.
	 */
	static TextureManager instance = null;
	
	// textures
	HashMap textures = new HashMap();
	/**
	 * Gets MAINMENU or CREDITS only once the matching load's last try block completes.
	 */
	HashMap atlases = new HashMap();
	/**
	 * Holds only results of the helper's b method; the a method's results go to textures.
	 */
	HashMap regions = new HashMap();
	
	// texture loading status
	private boolean mainMenuLoaded = false;
	private boolean creditsLoaded = false;

	public static TextureManager getInstance() {
		if (instance == null) {
			instance = new TextureManager();
		}
		return instance;
	}
	
	/**
	 * A name with no entry makes get return null, so calling n throws NullPointerException; that
	 * and any other exception is caught and null returned, so callers must check for null.
	 */
	public final b getTexture(String name) {
		b texture = null;
		try {
			texture = ((b) textures.get(name)).n();
		} catch (Exception e) {
			if (TextureManager.debug) Log.d(TextureManager.tag, "missing texture " + name);
			e.printStackTrace();
		}
		return texture;
	}
	
	public final void loadMainMenu() {
		if (mainMenuLoaded == false) {		
			String prefix = "gfx/main/";
			String hudPrefix = "gfx/hud/";
			String pearlPrefix = "gfx/pearls/";
	
			// create the atlas on top of an empty base image
			c atlas = new c(512, 1024, f.b);
			org.anddev.andengine.opengl.c.a.a.b.a(atlas, GameManager.getInstance().getActivity(), "gfx/empty/empty_512_1024.png");
			// Failure is logged only under debug, and loading carries on with the remaining
			// assets.
			try {
				atlas.a(new org.anddev.andengine.opengl.c.a.b.a.a(1));
			} catch (org.anddev.andengine.opengl.c.a.b.a.f e) {
				if(debug) Log.e(TextureManager.tag, e.getMessage());
			}
	
			b tickButtonTexture = org.anddev.andengine.opengl.c.a.a.b.a(atlas, GameManager.getInstance().getActivity(), prefix+"tick.png");
			b crossButtonTexture = org.anddev.andengine.opengl.c.a.a.b.a(atlas, GameManager.getInstance().getActivity(), prefix+"cross.png");
			
			b mainmenuParchmentTexture = org.anddev.andengine.opengl.c.a.a.b.a(atlas, GameManager.getInstance().getActivity(), prefix+"parchment.png");
			b rateitButtonTexture = org.anddev.andengine.opengl.c.a.a.b.a(atlas, GameManager.getInstance().getActivity(), prefix+"rateit.png");
			b hourglassTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(atlas, GameManager.getInstance().getActivity(), prefix+"hourglass.png");
			b rateitButtonCrossTexture = org.anddev.andengine.opengl.c.a.a.b.a(atlas, GameManager.getInstance().getActivity(), prefix+"rateit2.png");
			b lbButtonTexture = org.anddev.andengine.opengl.c.a.a.b.a(atlas, GameManager.getInstance().getActivity(), prefix+"lb.png");

			// These four are stored in regions, not textures, so they must be fetched with
			// getTextureRegion.
			org.anddev.andengine.opengl.c.d.c backButtonTextureRegion = org.anddev.andengine.opengl.c.a.a.b.b(atlas, GameManager.getInstance().getActivity(), hudPrefix+"button_menu.png");
			org.anddev.andengine.opengl.c.d.c nextButtonTextureRegion = org.anddev.andengine.opengl.c.a.a.b.b(atlas, GameManager.getInstance().getActivity(), hudPrefix+"button_next.png");
			
	        b hudParchmentTexture = org.anddev.andengine.opengl.c.a.a.b.a(atlas, GameManager.getInstance().getActivity(), hudPrefix+"parchment.png");
	        b magentaPearlTexture = org.anddev.andengine.opengl.c.a.a.b.a(atlas, GameManager.getInstance().getActivity(), pearlPrefix+"pearl_magenta.png");
	        b yellowPearlTexture = org.anddev.andengine.opengl.c.a.a.b.a(atlas, GameManager.getInstance().getActivity(), pearlPrefix+"pearl_yellow.png");
	        b greenPearlTexture = org.anddev.andengine.opengl.c.a.a.b.a(atlas, GameManager.getInstance().getActivity(), pearlPrefix+"pearl_green.png");
	        b hudDotsTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(atlas, GameManager.getInstance().getActivity(), hudPrefix+"dots.png");
	        org.anddev.andengine.opengl.c.d.c pauseButtonTextureRegion = org.anddev.andengine.opengl.c.a.a.b.b(atlas, GameManager.getInstance().getActivity(), hudPrefix+"pause.png");
	        org.anddev.andengine.opengl.c.d.c resumeButtonTextureRegion = org.anddev.andengine.opengl.c.a.a.b.b(atlas, GameManager.getInstance().getActivity(), hudPrefix+"button_resume.png");
	        b anchorTexture = org.anddev.andengine.opengl.c.a.a.b.a(atlas, GameManager.getInstance().getActivity(), hudPrefix+"anchor.png");
	        b cameraTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(atlas, GameManager.getInstance().getActivity(), hudPrefix+"share.png");
	        
	        
			// Entries go in before the final try, so if it fails they stay while the flag stays
			// false, and the next call rebuilds and replaces them under the same keys.
			textures.put("MAINMENU_TICKBUTTON", tickButtonTexture);
			textures.put("MAINMENU_CROSSBUTTON", crossButtonTexture);

			textures.put("MAINMENU_PARCHMENT", mainmenuParchmentTexture);
			textures.put("MAINMENU_RATEITBUTTON", rateitButtonTexture);
			textures.put("MAINMENU_RATEITEXIT", rateitButtonCrossTexture);
			textures.put("MAINMENU_LB", lbButtonTexture);

			regions.put("BUTTON_MENU", backButtonTextureRegion);
			regions.put("BUTTON_NEXT", nextButtonTextureRegion);
			
			regions.put("BUTTON_PAUSE", pauseButtonTextureRegion);
			regions.put("BUTTON_RESUME", resumeButtonTextureRegion);
			
			textures.put("HUD_PARCHMENT", hudParchmentTexture);
			textures.put("PEARL_YELLOW", yellowPearlTexture);
			textures.put("PEARL_MAGENTA", magentaPearlTexture);
			textures.put("PEARL_GREEN", greenPearlTexture);
			textures.put("HUD_DOTS", hudDotsTextureRegion);
			
			textures.put("ANCHOR", anchorTexture);
			textures.put("HOURGLASS", hourglassTextureRegion);
			textures.put("CAMERA", cameraTextureRegion);
	        
			// A caught failure leaves atlases without MAINMENU, so a later unloadMainMenu passes
			// null to unloadAtlas.
			try {
				atlas.a(new org.anddev.andengine.opengl.c.a.b.a.a(2));
				GameManager.getInstance().getActivity().e().i().a(atlas);
				atlases.put("MAINMENU", atlas);
				mainMenuLoaded = true;
			} catch (org.anddev.andengine.opengl.c.a.b.a.f e) {
				if(debug) Log.e(TextureManager.tag, e.getMessage());
			}
		}
	}

	public final void unloadMainMenu() {
		if (debug) Log.i(TextureManager.tag, "unloading main menu");
		// Unlike unloadCredits this runs even when nothing is loaded: the missing entry gives
		// null, which unloadAtlas skips, and removing an absent key from a HashMap does not throw.
		mainMenuLoaded = false;
		unloadAtlas((a_2)atlases.get("MAINMENU"));
		try {
			atlases.remove("MAINMENU");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void unloadCredits() {
		if (debug) Log.i(TextureManager.tag, "unloading credits screen");
		// The log line above runs regardless; everything else needs the credits to be loaded.
		if (creditsLoaded == true) {
			creditsLoaded = false;
			unloadAtlas((a_2)atlases.get("CREDITS"));
			atlases.remove("CREDITS");
		}
	}

	/**
	 * Null is ignored, so callers can pass an atlases lookup directly.
	 */
	private static void unloadAtlas(a_2 atlas) {
		if (atlas != null) {
			GameManager.getInstance().getActivity().f().b(atlas);
		}
	}
	
	/**
	 * Same lookup and failure handling as getTexture, but on regions and calling q; names stored
	 * in textures, such as HUD_PARCHMENT, give null here.
	 */
	public final org.anddev.andengine.opengl.c.d.c getTextureRegion(String name) {
		org.anddev.andengine.opengl.c.d.c textureRegion = null;
		try {
			textureRegion = ((org.anddev.andengine.opengl.c.d.c) regions.get(name)).q();
		} catch (Exception e) {
			if (TextureManager.debug) Log.d(TextureManager.tag, "missing texture " + name);
			e.printStackTrace();
		}
		return textureRegion;
	}
	
	public final void loadCredits() {
		if (creditsLoaded == false) {
			
	
			// create the atlas on top of an empty base image
			c atlas = new c(256, 512, f.b);
			org.anddev.andengine.opengl.c.a.a.b.a(atlas, GameManager.getInstance().getActivity(), "gfx/empty/empty_256_512.png");
			try {
				atlas.a(new org.anddev.andengine.opengl.c.a.b.a.a(1));
			} catch (org.anddev.andengine.opengl.c.a.b.a.f e) {
				if(debug) Log.e(TextureManager.tag, e.getMessage());
			}
			
		    b pearlTexture = org.anddev.andengine.opengl.c.a.a.b.a(atlas, GameManager.getInstance().getActivity(), "gfx/credits/pearl.png");
		    b logoTexture = org.anddev.andengine.opengl.c.a.a.b.a(atlas, GameManager.getInstance().getActivity(), "gfx/credits/studio_logo.png");
		    b edgeTexture = org.anddev.andengine.opengl.c.a.a.b.a(atlas, GameManager.getInstance().getActivity(), "gfx/credits/edge.png");
		    b engineTexture = org.anddev.andengine.opengl.c.a.a.b.a(atlas, GameManager.getInstance().getActivity(), "gfx/credits/badge.png");
	        

		    org.anddev.andengine.opengl.c.d.c backButtonTexture = org.anddev.andengine.opengl.c.a.a.b.b(atlas, GameManager.getInstance().getActivity(), "gfx/credits/back.png");

			textures.put("CREDITS_PEARL", pearlTexture);
			textures.put("CREDITS_LOGO", logoTexture);
			textures.put("CREDITS_EDGE", edgeTexture);
			textures.put("CREDITS_ANDENGINE", engineTexture);
			
	        regions.put("CREDITS_BACKBUTTON", backButtonTexture);
	        
			// As in loadMainMenu, the atlas is recorded and the flag set only if both calls
			// complete.
			try {
				atlas.a(new org.anddev.andengine.opengl.c.a.b.a.a(2));
				GameManager.getInstance().getActivity().e().i().a(atlas);
				atlases.put("CREDITS", atlas);
				creditsLoaded = true;
			} catch (org.anddev.andengine.opengl.c.a.b.a.f e) {
				if(debug) Log.e(TextureManager.tag, e.getMessage());
			}
		}
	}
}
