package dorsavia.games.pearls;

import android.app.Activity;

import java.util.Random;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.f.a;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.d.c;
import org.anddev.andengine.opengl.c.f;

/**
 * Manages parallax background textures and objects, and loads them.
 * backgroundLayer is the background, frontLayer is the foreground.
 */
public final class ParallaxBackgroundManager {
	/** texture atlas for parallax graphics. */
	public static org.anddev.andengine.opengl.c.a.a.a_2 atlas;

	/** parallax background region. */
	private static org.anddev.andengine.opengl.c.d.b backgroundRegion;

	/** parallax front texture region. */
	private static org.anddev.andengine.opengl.c.d.b frontRegion;

	/** parallax animated front texture region. */
	private static c frontTexture;

	/** current activity. */
	private static Activity activity;

	/** parallax background layer. */
	private static org.anddev.andengine.d.d.a.g backgroundLayer;

	/** parallax foreground layer. */
	private static org.anddev.andengine.d.d.a.g frontLayer;

	/** under sprite. */
	private static d underSprite;

	/** main background sprite. */
	private static d backgroundSprite;

	/** upper sprite. */
	private static d upperSprite;

	/** parallax under entity. */
	private static a underParallax;

	/** parallax upper entity. */
	private static a upperParallax;

	/** fill main background rect. */
	static b backgroundRect;

	/** debugging flag. */
	private static boolean debug = false;

	/** tag to use for logcat. */
	private static String tag = "PearlsParallaxBackground";

	/** main looping path. */
	static final org.anddev.andengine.d.a.t loopPath =
		new org.anddev.andengine.d.a.t(2).a(500, 500).a(-100, 770);

	/** looping modifier used for parallax. */
	static final org.anddev.andengine.d.a.p loopModifier =
		new org.anddev.andengine.d.a.p(7, loopPath);

	/** static randomizer needed for background selection. */
	static final Random random = new Random();
	/**
	 * Method responsible for creating the parallax texture atlas.
	 * Actual selection of background happens in loadBackground
	 * method.
	 * @param hostActivity current activity
	 * @param engine main engine class
	 */
	public static void init(
			final Activity hostActivity,
			final org.anddev.andengine.c.a_2 engine) {
		activity = hostActivity;
		// The 512 by 1024 atlas holds the 480 by 800 background at 0, 0 and front images from y
		// 800 and 802 below it.
		atlas = new org.anddev.andengine.opengl.c.a.a.a_2(512, 1024, f.f);
		// Same 480 by 800 size as the background sprite.
		backgroundRect = new b(0, 0, 480, 800);
		// These components are 7, 90 and 125 out of 255.
		backgroundRect.a(0.02745098f, 0.3529412f, 0.49019608f);
		engine.i().a(atlas);
	}

	/**
	 * This method removes loaded background, by removing it from scene
	 * and unloading appropriate underlying textures.
	 * @param scene current scene to which background is attached
	 */
	private static void clearLayers(final org.anddev.andengine.d.d.a.a scene) {
		// Runs before every load, so layers and animated entities from an earlier load do not pile
		// up.
		atlas.h();
		// Either layer may never have been attached, as on the first load; that exception is
		// swallowed.
		try {
			scene.b(frontLayer);
			scene.b(backgroundLayer);
		} catch (Exception e) {
			// layers may not be attached
			if (debug) {
				String logTag = tag;
			}
		}
		// The animated fronts live on the activity's spriteLayer, not on the scene, so they are
		// removed there. Nulling them keeps a later clear from removing them again.
		if (underParallax != null) {
			underParallax.j();
			GameManager.getInstance().getActivity().gameLayer.c(underParallax);
			underParallax = null;
		}
		if (upperParallax != null) {
			upperParallax.j();
			GameManager.getInstance().getActivity().gameLayer.c(upperParallax);
			upperParallax = null;
		}
	}

	/**
	 * This method loads a random background into the texture atlas
	 * and attaches it to the scene.
	 * @param scene current scene to which background is attached
	 */
	public static void loadBackground(final org.anddev.andengine.d.d.a.a scene) {
		// With parallax off, only the plain colour rect is attached at layer 0; no curtain modifier
		// is added.
		if (!Settings.guiEnabled) {
			clearLayers(scene);
			backgroundLayer = new org.anddev.andengine.d.d.a.g(
					0, backgroundRect);
			scene.a(backgroundLayer);
		} else {
			clearLayers(scene);
			org.anddev.andengine.opengl.c.a.a.b.a(
					atlas, activity,
					"gfx/empty/empty_512_1024.png", 0, 0);
			// Values 0 to 13 map to bg1 to bg14; default is not reached. Adding a background needs
			// the bound, this switch and the under/upper list below changed together.
			int bgType = random.nextInt(14);
			String bg = "gfx/parallax/backgrounds/";
			switch (bgType) {
			case 0:
				bg += "bg1.png";
				break;
			case 1:
				bg += "bg2.png";
				break;
			case 2:
				bg += "bg3.png";
				break;
			case 3:
				bg += "bg4.png";
				break;
			case 4:
				bg += "bg5.png";
				break;
			case 5:
				bg += "bg6.png";
				break;
			case 6:
				bg += "bg7.png";
				break;
			case 7:
				bg += "bg8.png";
				break;
			case 8:
				bg += "bg9.png";
				break;
			case 9:
				bg += "bg10.png";
				break;
			case 10:
				bg += "bg11.png";
				break;
			case 11:
				bg += "bg12.png";
				break;
			case 12:
				bg += "bg13.png";
				break;
			case 13:
				bg += "bg14.png";
				break;
			default:
				bg += "bg1.png";
				break;
			}
			backgroundRegion = org.anddev.andengine.opengl.c.a.a.b.a(
					atlas, activity,
					bg, 0, 0);
			backgroundSprite = new d(
					0, 0, backgroundRegion);
			backgroundSprite.g(480);
			backgroundSprite.h(800);
			backgroundLayer = new org.anddev.andengine.d.d.a.g(
					0, backgroundSprite);
			scene.a(backgroundLayer);
			// Value 2 adds no front at all, so about a third of loads show only the background.
			int layerType = random.nextInt(3);
			// These ten backgrounds take an "under" front; types 1, 3, 4 and 13 take an "upper"
			// one.
			if (bgType == 0
					|| bgType == 2
					|| bgType == 5
					|| bgType == 6
					|| bgType == 7
					|| bgType == 8
					|| bgType == 9
					|| bgType == 10
					|| bgType == 11
					|| bgType == 12) {
				if (layerType == 0) {
					frontRegion = org.anddev.andengine.opengl.c.a.a.b.a(
							atlas, activity,
							"gfx/parallax/front/under/front1.png", 0,	800);
					underSprite = new d(
							0, 560, frontRegion);
					frontLayer = new org.anddev.andengine.d.d.a.g(
							5,
							underSprite);
					scene.a(frontLayer);
				} else if (layerType == 1) {
					frontTexture = org.anddev.andengine.opengl.c.a.a.b.a(
							atlas, activity,
							"gfx/parallax/front/under/front2.png", 0, 802, 5);
					// Unlike the upper version, this animated front gets no path modifier.
					underParallax = new a(
							350, 650, frontTexture);
					underParallax.p();
					GameManager.getInstance().getActivity().gameLayer.b(underParallax);
				}
			} else {
				if (layerType == 0) {
					frontRegion = org.anddev.andengine.opengl.c.a.a.b.a(
							atlas, activity,
							"gfx/parallax/front/upper/front1.png", 0, 800);
					upperSprite = new d(
							0, 560, frontRegion);
					frontLayer = new org.anddev.andengine.d.d.a.g(
							-3,
							upperSprite);
					scene.a(frontLayer);
				} else if (layerType == 1) {
					frontTexture = org.anddev.andengine.opengl.c.a.a.b.a(
							atlas, activity,
							"gfx/parallax/front/upper/front2.png", 0, 802, 4);
					upperParallax = new a(
							500, 700, frontTexture);
					// Follows loopPath from 500, 500 to -100, 770 over 7. The modifier is a shared
					// static instance, reset so that it starts at the beginning of the path again.
					loopModifier.c();
					upperParallax.a(new org.anddev.andengine.d.a.k(loopModifier));
					upperParallax.p();
					GameManager.getInstance().getActivity().gameLayer.b(upperParallax);
				}
			}
			// Added on every parallax load, whatever layerType was drawn; ParallaxShownListener
			// runs when it finishes.
			PearlsActivity.backgroundCurtain.a(
					new org.anddev.andengine.d.a.h(1, new ParallaxShownListener()));
		}
	}
}
