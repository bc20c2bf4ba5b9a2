/*
 * Builds the main menu and moves its items, keeping everything in static fields shared by the
 * static methods. loadMainMenu loads two 512x1024 texture atlases, cuts the button regions, builds
 * the settings toggles, social menu, app wall button and main items, and then publishes the scene.
 * slideMenuIn moves the main items out and the two mode items in, and returnToMainMenu does the
 * reverse. Both recheck saved games to enable or dim items. openSettingsBar and closeSettingsBar
 * play a sound and hand a runnable to the activity. loadMainMenu must run first.
 */
package dorsavia.games.pearls;

import android.util.TypedValue;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.a.j;
import org.anddev.andengine.d.a.m;
import org.anddev.andengine.d.d.a.h;
import org.anddev.andengine.d.d.e;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.a.a.a_2;
import org.anddev.andengine.opengl.c.d.b;
import org.anddev.andengine.opengl.c.d.c;
import org.anddev.andengine.opengl.c.f;

import dorsavia.games.pearls.ads.AdController2;
import dorsavia.games.pearls.assets.TextureManager;
import dorsavia.games.pearls.ui.AnimatedToggleButton;
import dorsavia.games.pearls.ui.Button;
import dorsavia.games.pearls.ui.ButtonListener;
import dorsavia.games.pearls.ui.ToggleButton;

public final class MainMenuManager {

	private static boolean debugMode = false;

	private static String defaultScreen = "MainMenu";

	/**
	 * Set to true by returnToMainMenu; nothing in this class sets it back to false.
	 */
	public static boolean inMainMenu = false;

	public static boolean menuLocked = false;
	public static boolean menuSliding = false;

	protected static org.anddev.andengine.opengl.c.a.a.a_2 buttonAtlas;
	protected static org.anddev.andengine.opengl.c.a.a.a_2 backgroundAtlas;

	protected static d backgroundSprite;

	/**
	 * Null until loadMainMenu reaches its last statement, because that method builds the scene in
	 * a local variable of the same name.
	 */
	protected static org.anddev.andengine.d.d.b mainScene;

	public static c gearButton;
	public static c soundSwitch;
	public static c vibrateSwitch;
	public static c scoresSwitch;
	public static c guiSwitch;

	private static c playButton;
	private static c resumeButton;
	private static c quitButton;
	private static c creditsButton;
	private static c helpButton;
	private static c statsButton;
	private static c scoresButton;
	private static c infiniteButton;
	private static c normalButton;
	private static c socialSwitch;
	public static b heyzapButton;

	private static b facebookButton;
	private static b gamepadButton;
	private static b developerButton;
	private static b youtubeButton;

	private static b backgroundTexture;

	/**
	 * Set by loadMainMenu; AppWallButton reads it to start its intent, so touching that button
	 * before loading would dereference null.
	 */
	static PearlsActivity activity;
	static org.anddev.andengine.c.a_2 engine;

	/**
	 * Used only to pick one of two sounds, with nextInt(2) giving 0 or 1.
	 */
	private static Random random;

	static org.anddev.andengine.d.c.b menuBar;

	static AnimatedToggleButton gearMenu;

	static ToggleButton soundToggle;
	static ToggleButton vibrateToggle;
	public static ToggleButton scoresToggle;
	static ToggleButton guiToggle;

	static Button playMenuItem;
	static Button resumeMenuItem;
	static Button helpMenuItem;
	static Button scoresMenuItem;
	static Button quitMenuItem;
	static Button creditsMenuItem;
	static Button infiniteMenuItem;
	static Button normalMenuItem;

	static ButtonListener sceneListener;

	static j soundOnCallback;
	static j vibrateOnCallback;
	static j scoresOnCallback;
	static j soundOffCallback;
	static j vibrateOffCallback;
	static j guiOnCallback;
	static j scoresOffCallback;

	/**
	 * Builds both atlases, every region and the scene. It must run before slideMenuIn or
	 * returnToMainMenu, which read activity, random and the menu items set here and would throw
	 * NullPointerException on null fields.
	 */
	public static void loadMainMenu(final PearlsActivity pActivity,
			final org.anddev.andengine.c.a_2 pEngine) {

		// Backgrounds
		backgroundAtlas = new a_2(512, 1024, f.f);

		// The blank image is placed at 0,0 first, and the real background at the same origin; the
		// region from the blank load is discarded.
		org.anddev.andengine.opengl.c.a.a.b.a(backgroundAtlas, pActivity,
				"gfx/empty/empty_512_1024.png", 0, 0);

		backgroundTexture = org.anddev.andengine.opengl.c.a.a.b.a(backgroundAtlas, pActivity,
				"gfx/screens/mainmenu_background.png", 0, 0);

		// UI Elements
		buttonAtlas = new a_2(512, 1024, f.f);

		org.anddev.andengine.opengl.c.a.a.b.a(buttonAtlas, pActivity,
				"gfx/empty/empty_512_1024.png", 0, 0);

		// Each region sits at a fixed offset in buttonAtlas, from y 0 down to the social switch at
		// y 808; a new image must fit beside these without overlapping.
		gearButton = org.anddev.andengine.opengl.c.a.a.b.a(
				buttonAtlas,
				GameManager.getInstance().getActivity(),
				"gfx/main/gear_ani_button.png", 0, 0, 6);
		soundSwitch = org.anddev.andengine.opengl.c.a.a.b.a(buttonAtlas, GameManager
				.getInstance().getActivity(), "gfx/main/sound_switch.png",
				362, 0, 2);
		vibrateSwitch = org.anddev.andengine.opengl.c.a.a.b.a(buttonAtlas, GameManager
				.getInstance().getActivity(), "gfx/main/vibrate_switch.png", 0,
				62, 2);
		scoresSwitch = org.anddev.andengine.opengl.c.a.a.b.a(buttonAtlas,
				GameManager.getInstance().getActivity(),
				"gfx/main/scores_switch.png", 102, 62, 2);

		facebookButton = org.anddev.andengine.opengl.c.a.a.b.a(buttonAtlas,
				GameManager.getInstance().getActivity(), "gfx/main/facebook.png", 204, 62);
		gamepadButton = org.anddev.andengine.opengl.c.a.a.b.a(buttonAtlas, GameManager.getInstance().getActivity(), "gfx/main/gamepad.png", 268, 62);
		developerButton = org.anddev.andengine.opengl.c.a.a.b.a(buttonAtlas,
				GameManager.getInstance().getActivity(), "gfx/main/xantgames.png", 330, 62);
		youtubeButton = org.anddev.andengine.opengl.c.a.a.b.a(buttonAtlas,
				GameManager.getInstance().getActivity(), "gfx/main/yt.png", 392, 62);

		playButton = org.anddev.andengine.opengl.c.a.a.b.a(buttonAtlas,
				GameManager.getInstance().getActivity(),
				"gfx/main/button_play.png", 0, 124, 2);
		resumeButton = org.anddev.andengine.opengl.c.a.a.b.a(buttonAtlas,
				GameManager.getInstance().getActivity(),
				"gfx/main/button_resume.png", 0, 192, 2);
		helpButton = org.anddev.andengine.opengl.c.a.a.b.a(buttonAtlas,
				GameManager.getInstance().getActivity(),
				"gfx/main/help.png", 0, 260, 2);
		statsButton = org.anddev.andengine.opengl.c.a.a.b.a(buttonAtlas,
				GameManager.getInstance().getActivity(), "gfx/main/stats.png",
				142, 260, 2);
		scoresButton = org.anddev.andengine.opengl.c.a.a.b.a(buttonAtlas,
				GameManager.getInstance().getActivity(),
				"gfx/main/button_scores.png", 0, 332, 2);
		
		quitButton = org.anddev.andengine.opengl.c.a.a.b.a(buttonAtlas,
				GameManager.getInstance().getActivity(),
				"gfx/main/button_quit.png", 0, 400, 2);
		normalButton = org.anddev.andengine.opengl.c.a.a.b.a(buttonAtlas,
				GameManager.getInstance().getActivity(),
				"gfx/main/button_normal.png", 0, 467, 2);
		infiniteButton = org.anddev.andengine.opengl.c.a.a.b.a(buttonAtlas,
				GameManager.getInstance().getActivity(),
				"gfx/main/button_infinite.png", 0, 534, 2);
		heyzapButton = org.anddev.andengine.opengl.c.a.a.b.a(buttonAtlas,
				GameManager.getInstance().getActivity(),
				"gfx/main/heyzap_checkin_button.png", 0, 604);
		
		guiSwitch = org.anddev.andengine.opengl.c.a.a.b.a(buttonAtlas, GameManager
				.getInstance().getActivity(), "gfx/main/gui_switch.png", 0,
				687, 2);
		creditsButton	= org.anddev.andengine.opengl.c.a.a.b.a(buttonAtlas,
				GameManager.getInstance().getActivity(),
				"gfx/main/button_credits.png", 0, 740, 2);
		socialSwitch = org.anddev.andengine.opengl.c.a.a.b.a(buttonAtlas,
				GameManager.getInstance().getActivity(),
				"gfx/main/switch_social.png", 0, 808, 2);

		engine = pEngine;

		// Runs only after every region has been placed in both atlases.
		engine.i().a(backgroundAtlas, buttonAtlas);

		backgroundSprite = new d(0,
				0, backgroundTexture);

		activity = pActivity;
		random = new Random();

		if (debugMode) {

			String screen = defaultScreen;

		}

		// This local shadows the static field. MainMenuManager.mainScene keeps its old value until
		// the assignment at the end of the method.
		org.anddev.andengine.d.d.b mainScene = new org.anddev.andengine.d.d.b();

		mainScene.a(new h(backgroundSprite));

		mainScene.c(true);
		
		org.anddev.andengine.d.c.b rectangle = new org.anddev.andengine.d.c.b(35,
				5, 190, 60);
		rectangle.a(0, 0, 0);
		rectangle.d(0.6f);
		rectangle.g(1.0f);
		
		menuBar = rectangle;
		
		soundOnCallback = new SoundOnListener();
		vibrateOffCallback = new VibrateOffListener();
		soundOffCallback = new SoundOffListener();
		vibrateOnCallback = new VibrateOnListener();
		guiOnCallback = new GuiOnListener();
		scoresOnCallback = new ScoresOnListener();
		scoresOffCallback = new ScoresOffListener();
		
		sceneListener = new MenuActionListener();

		gearMenu = new AnimatedToggleButton(gearButton, sceneListener,
				mainScene);

		// The four toggles sit at 75, 145, 215 and 285, 70 apart, and each starts with enabled
		// false.
		soundToggle = new ToggleButton(75, 10, soundSwitch,
				sceneListener, mainScene);
		
		soundToggle.a(false);
		soundToggle.enabled = false;
		
		// select() runs only when the stored value reads false, so a selected toggle marks its
		// setting as off. The same pattern repeats for vibrate, scores and gui.
		if (!SettingsStore.getBooleanDefaultTrue("setting_sound")) {
			
			soundToggle.select();
			
		}
		
		vibrateToggle = new ToggleButton(145, 10, vibrateSwitch,
				sceneListener, mainScene);
		
		vibrateToggle.a(false);
		vibrateToggle.enabled = false;
		
		if (!SettingsStore.getBooleanDefaultTrue("setting_vibrate")) {
			
			vibrateToggle.select();
		
		}
		
		scoresToggle = new ToggleButton(215, 10, scoresSwitch,
				sceneListener, mainScene);
		
		scoresToggle.a(false);
		scoresToggle.enabled = false;
		
		if (!SettingsStore.getBooleanDefaultTrue("setting_scores")) {
			
			scoresToggle.select();
		
		}
		
		guiToggle = new ToggleButton(285, 10, guiSwitch,
				sceneListener, mainScene);
		
		guiToggle.a(false);
		guiToggle.enabled = false;
		
		if (!SettingsStore.getBooleanDefaultTrue("setting_gui")) {
			guiToggle.select();
		}
		
		mainScene.b(menuBar);
		mainScene.b(gearMenu);
		mainScene.b(soundToggle);
		mainScene.b(vibrateToggle);
		mainScene.b(scoresToggle);
		mainScene.b(guiToggle);
		
		// setTextures is called before buildMenu, and both run before the menu is given to the
		// scene.
		SocialMenu socialMenu = new SocialMenu(socialSwitch, mainScene);
		
		socialMenu.setTextures(facebookButton, gamepadButton, developerButton, youtubeButton, statsButton);
		
		socialMenu.buildMenu();
		
		mainScene.b(socialMenu);
		
		helpMenuItem = new Button(350, 5, helpButton,
				sceneListener, mainScene);
		
		mainScene.b(helpMenuItem);

		// Height of an 80dp banner, scaled to the 800-unit camera height
		int adDeltaY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, GameManager.getInstance().getActivity().getResources().getDisplayMetrics());
		
		// Example: an 80dp banner of 120 pixels on a 1200-pixel-tall display gives 120 * (800 /
		// 1200) = 80, so the button below gets 800 - 80 - 81 = 639.
		int adY = (int) (adDeltaY * (800.0f / GameManager.getInstance().getActivity().getResources().getDisplayMetrics().heightPixels));
		
		d spriteAppWall = new AppWallButton(800 - adY - 81.0f,
				TextureManager.getInstance().getTexture("MAINMENU_LB"));

		// Offset by -100 and +20 from the sprite's b() and c() values.
		org.anddev.andengine.d.g.b textAppWall = new org.anddev.andengine.d.g.b(spriteAppWall.b() - 100.0f,
				spriteAppWall.c() + 20.0f,
				activity.font, "get more\nhere!");
		
		textAppWall.c(0.5f);
		textAppWall.b(20.0f);

		// The other buttons receive mainScene in their constructors. This sprite is handed to the
		// scene twice instead, once through a() cast to e and once through b().
		mainScene.a((e) spriteAppWall);
		mainScene.b(spriteAppWall);
		mainScene.b(textAppWall);

		// The width from playButton.b() is halved, taken from 480, and halved again. For example,
		// b() of 200 gives (480 - 100) / 2 = 190. slideMenuIn and returnToMainMenu repeat this
		// formula.
		float menuItemPosX = (480 - playButton.b() / 2) / 2;

		playMenuItem = new Button(menuItemPosX, 250,
				playButton, sceneListener, mainScene);

		mainScene.b(playMenuItem);

		resumeMenuItem = new Button(menuItemPosX, 320, resumeButton,
				sceneListener, mainScene);

		// These standard alpha blend factors are set only on the items whose d() value is later
		// lowered: resume, scores, normal and infinite. Play, credits and quit get no such call.
		resumeMenuItem.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		mainScene.b(resumeMenuItem);
		
		scoresMenuItem = new Button(menuItemPosX, 390, scoresButton,
				sceneListener, mainScene);
		
		scoresMenuItem.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		mainScene.b(scoresMenuItem);

		// Checked once here. No method in this class calls d() on scoresMenuItem again, so the
		// lowered value stays until the next load.
		if (!((PearlsApp) GameManager.getInstance().getActivity()
				.getApplication()).isScoreloopReady()) {
			scoresMenuItem.d(0.30f);
		}

		creditsMenuItem = new Button(menuItemPosX, 460, creditsButton,
				sceneListener, mainScene);
		
		mainScene.b(creditsMenuItem);
		
		quitMenuItem = new Button(menuItemPosX, 530, quitButton,
				sceneListener, mainScene);
		
		mainScene.b(quitMenuItem);
		
		// The mode items start beside the centered column: normal at -202 and infinite at 481.
		normalMenuItem = new Button(-202.0f,
				320, normalButton, sceneListener, mainScene);
		
		normalMenuItem.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		mainScene.b(normalMenuItem);

		infiniteMenuItem = new Button(481, 390, infiniteButton,
				sceneListener, mainScene);

		infiniteMenuItem.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		mainScene.b(infiniteMenuItem);

		MainMenuManager.mainScene = mainScene;

	}
	
	/**
	 * Each target pair here is the pair used in returnToMainMenu with its two arguments swapped,
	 * so the two methods mirror each other.
	 */
	public static void slideMenuIn(boolean resume) {
		
		// Shared flag raised before any item moves; returnToMainMenu leaves it untouched.
		MainMenuManager.menuSliding = true;
		
		GameFlags.resumeChosen = resume;
		
		// init runs ahead of the isGameActive checks here and in returnToMainMenu.
		GameSave.init(activity);
		
		// Only the five main items get j() here. returnToMainMenu calls it on all seven, including
		// normal and infinite.
		playMenuItem.j();
		resumeMenuItem.j();
		scoresMenuItem.j();
		creditsMenuItem.j();
		quitMenuItem.j();
		
		// With resume, a mode that has no active save is dimmed to half and disabled. Without
		// resume, both modes are always enabled.
		if (!GameSave.isGameActive(true) && resume) {

			infiniteMenuItem.d(0.5f);

			infiniteMenuItem.enabled = false;

		} else {
			
			infiniteMenuItem.d(1.0f);

			infiniteMenuItem.enabled = true;

		}
		
		if (!GameSave.isGameActive(false) && resume) {

			normalMenuItem.d(0.5f);

			normalMenuItem.enabled = false;

		} else {
			
			normalMenuItem.d(1.0f);
			
			normalMenuItem.enabled = true;

		}
		
		// nextInt(2) returns 1 about half the time, which picks WHOOSH1; 0 picks WHOOSH2.
		if (random.nextInt(2) == 1) {
			
			SoundManager.getInstance().playSound("WHOOSH1");
	
		} else {
			
			SoundManager.getInstance().playSound("WHOOSH2");
			
		}
	
		float menuItemPosX = (480 - playButton
				.b() / 2) / 2;
	
		// Play and scores pair menuItemPosX with 481, while resume, quit and credits pair it with
		// -201. Normal and infinite put -201 and 481 first, matching the sides they start on.
		playMenuItem.a(new m(menuItemPosX, 481));
		resumeMenuItem.a(new m(menuItemPosX, -201));
		scoresMenuItem.a(new m(menuItemPosX, 481));
		quitMenuItem.a(new m(menuItemPosX, -201));
		normalMenuItem.a(new m(-201, menuItemPosX));
		infiniteMenuItem.a(new m(481, menuItemPosX));
		creditsMenuItem.a(new m(menuItemPosX, -201));
		
	}

	public static void returnToMainMenu() {

		// checkAdTimer runs before any menu state changes, and resumeAds runs last, after
		// ShowMainMenuRunnable has been handed to the activity.
		AdController2.getInstance().checkAdTimer();

		inMainMenu = true;

		LevelTimer.stopTimer();

		GameSave.init(activity);

		// true selects the save that gates infiniteMenuItem and false the one for normalMenuItem,
		// as in slideMenuIn. Resume is dimmed to 0.3 and disabled only when neither save is
		// active. With just the normal save active, resume gets 1.0 and stays enabled.
		if (!GameSave.isGameActive(true)
				&& !GameSave.isGameActive(false)) {

			resumeMenuItem.d(0.3f);

			resumeMenuItem.enabled = false;

		} else {
			resumeMenuItem.d(1.0f);

			resumeMenuItem.enabled = true;

		}

		playMenuItem.j();
		resumeMenuItem.j();
		scoresMenuItem.j();
		quitMenuItem.j();
		normalMenuItem.j();
		infiniteMenuItem.j();
		creditsMenuItem.j();

		if (random.nextInt(2) == 1) {
			SoundManager.getInstance().playSound("WHOOSH1");
		} else {
			SoundManager.getInstance().playSound("WHOOSH2");
		}

		float menuItemPosX = (480 - playButton
				.b() / 2) / 2;

		playMenuItem.a(new m(481, menuItemPosX));
		resumeMenuItem.a(new m(-201, menuItemPosX));
		scoresMenuItem.a(new m(481, menuItemPosX));
		quitMenuItem.a(new m(-201, menuItemPosX));
		normalMenuItem.a(new m(menuItemPosX, -201));
		infiniteMenuItem.a(new m(menuItemPosX, 481));
		creditsMenuItem.a(new m(-201, menuItemPosX));

		activity.a(new ShowMainMenuRunnable());
		AdController2.getInstance().resumeAds();

	}

	/**
	 * Mirrors closeSettingsBar. It plays SLIDE right away, and the bar work itself runs inside the
	 * runnable handed to the activity.
	 */
	public static void openSettingsBar() {

		SoundManager.getInstance().playSound("SLIDE");

		GameManager.getInstance().getActivity().a(new OpenSettingsBarRunnable());

	}

	public static void closeSettingsBar() {
		SoundManager.getInstance().playSound("SLIDE");
		GameManager.getInstance().getActivity()
				.a(new CloseSettingsBarRunnable());
	}

}
