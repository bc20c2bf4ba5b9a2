/*
 * Runs a pearl-chaining game on an AndEngine-style engine. loadResources builds the textures,
 * fonts, sounds and static helpers; createMainScene then assembles the game scene's layers and
 * returns the main menu scene. startNewGame and loadSavedGame reset the shared static state
 * (PearlField, PearlPool, GameState, effects, timer) in a fixed order and start a level. Touch
 * input in a_ is a small state machine driven by touchState: one branch picks a pearl and computes
 * its matches, another extends or trims a chain of orthogonally adjacent matched pearls, and the
 * last collects the chain only when it covers every matched pearl. Focus loss and back presses
 * either open pause or wait scenes or walk the menu overlays, depending on flags kept in
 * GameManager, Settings and the scene classes.
 */
package dorsavia.games.pearls;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.android.Facebook;
import com.ironsource.mobilcore.MobileCore;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.anddev.andengine.d.d.d;
import org.anddev.andengine.opengl.c.f;

import dorsavia.games.pearls.assets.TextureManager;
import dorsavia.games.pearls.effects.EffectsManager;
import dorsavia.games.pearls.result.CreditsScene;
import dorsavia.games.pearls.result.PauseScene;
import dorsavia.games.pearls.result.WaitScene;
import dorsavia.games.pearls.ui.Button;
import dorsavia.games.pearls.ui.ButtonListener;
import dorsavia.games.pearls.util.GameVersion;

public class PearlsActivity extends LoadingScreen implements
		OnScoreSubmitObserver, org.anddev.andengine.d.d.d,
		dorsavia.games.pearls.ads.AdsMarker, ButtonListener {

	private static boolean DEBUG = true;
	private static String TAG = "PearlsActivity";
	/**
	 * The four atlases are created in loadResources, first filled with an empty image at 0,0, and
	 * handed together to engine.i().a(...).
	 */
	private org.anddev.andengine.opengl.c.a.a.a_2 pearlAtlas;
	private org.anddev.andengine.opengl.c.a.a.a_2 dotAtlas;
	private org.anddev.andengine.opengl.c.a.a.a_2 fontAtlas;
	private org.anddev.andengine.opengl.c.a.a.a_2 layerAtlas;

	/**
	 * Created at 480x800 in loadResources, set to colour 0,0,0 with d(1.0f) in createMainScene,
	 * and given a modifier wrapping levelCompleteListener when a level is won, so createMainScene
	 * needs loadResources to have run first.
	 */
	private org.anddev.andengine.d.c.b curtain;
	/**
	 * Static so other classes can reach it; created in createMainScene and reset with d(0) at
	 * every level start.
	 */
	public static org.anddev.andengine.d.c.b backgroundCurtain;

	public org.anddev.andengine.d.d.a.a parallaxBackground;

	public org.anddev.andengine.d.d.b gameScene;
	private org.anddev.andengine.opengl.c.d.b pearlLayerRegion;

	/**
	 * Index of the newest chain label in HudText.numberTexts: 0 for the first pearl, then one more
	 * per added pearl, so it equals usedPearls.size() - 1 while chaining.
	 */
	private int chainCount = 0;
	/**
	 * 0 means no chain is active; 1 means a chain was started on a pearl with at least one match,
	 * and only then do the move and release branches of a_ act on the chain.
	 */
	private int touchState = 0;

	/**
	 * Compared by identity in onClick to recognise pause clicks.
	 */
	private static Button pauseButton;

	/**
	 * The five layers are attached to gameScene in createMainScene in the order gameLayer,
	 * pearlLayer, curtainLayer, rootLayer, overlayLayer.
	 */
	LimitedLayer gameLayer = new LimitedLayer();
	LimitedLayer pearlLayer = new LimitedLayer();
	public LimitedLayer rootLayer = new LimitedLayer();
	private LimitedLayer curtainLayer = new LimitedLayer();
	private LimitedLayer overlayLayer = new LimitedLayer();

	final int maxPearls = 25;

	private PearlAnimator pearlAnimator = new PearlAnimator();
	/**
	 * Created in createMainScene; wrapped into the curtain's modifier when a level is completed.
	 */
	private org.anddev.andengine.d.a.j levelCompleteListener;

	/**
	 * Picks which pool pearl receives a special when a chained pearl carrying one is collected.
	 */
	private Random random = new Random();

	/**
	 * Built during construction, so it is bound to the constructing thread's looper; onStart
	 * publishes it to AchievementPoster.
	 */
	private Handler handler = new Handler();

	int counter = 0;

	private Facebook facebook;

	/**
	 * Reads "setting_sound" (true when unset), passes 1 or 0 to engine.g().a and mirrors it in
	 * Settings.soundEnabled, which every playSound call in this class checks; an
	 * IllegalStateException is printed and leaves the flag unchanged.
	 */
	@Override
	public final void applySoundSettings() {
		super.applySoundSettings();
		try {
			if (SettingsStore.getBooleanDefaultTrue("setting_sound")) {
				engine.g().a(1);
				Settings.soundEnabled = true;

			} else {
				engine.g().a(0);
				Settings.soundEnabled = false;

			}

		} catch (IllegalStateException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final PearlsApp application = (PearlsApp) GameManager.getInstance()
				.getActivity().getApplication();

		// The score observer is registered only when the application reports Scoreloop as ready.
		if (application.isScoreloopReady()) {

			ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);

		}

		VibrationHelper.init(this);

		// One exception instance is thrown by every failed check below, so all failures end in the
		// same catch.
		final Exception exception = new Exception("data corrupted");
		PackageManager pm;

		try {
			pm = getPackageManager();

			// Each check below throws on mismatch: package name, a slice of the signing
			// certificate, requested permissions and declared activity names.
			if (!getPackageName().equals("org.example.games.pearls")) {
				throw exception;
			}

			PackageInfo pi = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES
							| PackageManager.GET_ACTIVITIES
							| PackageManager.GET_PERMISSIONS);

			// Takes characters 86 to 105 (20 characters) of the first signature's char string; a
			// shorter string throws StringIndexOutOfBoundsException, which the catch also handles.
			String signature = pi.signatures[0].toCharsString().substring(86,
					106);

			if (!signature.equals("040713094c6a75626c6a")) {
				throw exception;
			}

			// The matched slice is kept in SharedText.message.
			SharedText.message = signature;

			List<String> permissions = new ArrayList<String>();

			permissions.add("android.permission.VIBRATE");
			permissions.add("android.permission.INTERNET");
			permissions.add("android.permission.ACCESS_NETWORK_STATE");
			permissions.add("android.permission.ACCESS_COARSE_LOCATION");
			permissions.add("android.permission.ACCESS_FINE_LOCATION");
			permissions.add("android.permission.READ_PHONE_STATE");
			permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
			permissions.add("android.permission.READ_EXTERNAL_STORAGE");

			// Every requested permission must appear in the list above; one that is absent ends
			// the activity. When the package requests none, requestedPermissions is null and the
			// resulting NullPointerException is caught below.
			for (int i = 0; i < pi.requestedPermissions.length; i++) {

				if (!permissions.contains(pi.requestedPermissions[i])) {
					throw exception;
				}
			}

			// Each declared activity's class name must start with one of the allowed package
			// prefixes, or the activity ends.
			for (int i = 0; i < pi.activities.length; i++) {

				if (!pi.activities[i].name.startsWith("com.scoreloop.client")
						&& !pi.activities[i].name
								.startsWith("org.example.games.pearls")
						&& !pi.activities[i].name
								.startsWith("com.millennialmedia.android")
						&& !pi.activities[i].name
								.startsWith("com.inmobi.androidsdk")
						&& !pi.activities[i].name
								.startsWith("com.mopub.mobileads")
						&& !pi.activities[i].name.startsWith("com.adsdk.sdk")
						&& !pi.activities[i].name.startsWith("com.appbrain")
						&& !pi.activities[i].name.startsWith("com.google.ads")) {
					throw exception;
				}

			}

			// The ad SDKs are initialised only after every check has passed.
			MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH",
					MobileCore.LOG_TYPE.PRODUCTION);
			com.appbrain.a_2.a(this);

		} catch (Exception e) {

			// Any exception, deliberate or not, prints its trace and closes the activity.
			e.printStackTrace();
			finish();
		}

	}

	@Override
	public final void onLoadingDone() {

		// Preferences are initialised once loading has finished, before the optional welcome
		// toast.
		PreferencesHolder.initPreferences(getApplicationContext());

		if (((PearlsApp) GameManager.getInstance().getActivity()
				.getApplication()).isScoreloopReady()) {
			ScoreloopManagerSingleton.get().showWelcomeBackToast(1000);
		}

	}

	@Override
	protected void onStart() {
		super.onStart();

		// Lets AchievementPoster post work through this activity's Handler.
		AchievementPoster.handler = handler;

	}

	/**
	 * Handles every touch event under a lock on PearlField.pearls and always returns true. When
	 * e.f() holds and no chain is active, it starts a chain on the touched pearl; when e.h() holds
	 * with touchState 1, it extends or trims the chain; otherwise, on e.g(), it hides chain
	 * feedback, may add one last pearl and collects the chain, while e.i() with an active chain
	 * discards it. Java monitors are reentrant, so the nested blocks on the same array do not
	 * block.
	 */
	@Override
	public final boolean a_(final org.anddev.andengine.e.a.a_2 e) {

		// Set when any collected pearl carried a special; passed to GameState.addPearls.
		boolean canChain = false;
		synchronized (PearlField.pearls) {
			if (e.f()) {

				if (touchState <= 0) {

					synchronized (PearlField.pearls) {
						// Clears the previous chain before starting a new one.
						PearlPool.usedPearls.clear();

						PearlSprite p = PearlField.getPearlAt(e.b(), e.c());
						// The first pearl gets chain number 0 at its own cell.
						chainCount = 0;
						if (p != null) {

							if (!PearlPool.usedPearls.contains(p)) {

								PearlPool.usedPearls.add(p);
								HudText.showChainNumber(
										chainCount,
										p.column,
										p.row, p.getIndex());

								EmberEffects.placeEmber(p.column,
										p.row);

								synchronized (PearlField.pearls) {
									if (Settings.soundEnabled) {
										SoundManager.getInstance()
												.playSound("SPLASH");
									}
									PearlField.matchedPearls.clear();
									// findMatches refills matchedPearls for p and its index; later
									// moves accept only pearls in this set.
									PearlField.findMatches(p, p.getIndex());
								}
								// A size of 0 or 1 leaves nothing to chain with, so touchState
								// stays 0 and level 1 plays the "at least two" hint.
								if (PearlField.matchedPearls.size() <= 1) {
									touchState = 0;

									if (GameState.level == 1) {
										HintOverlay.playAtLeastTwoHint();
									}

									if (Settings.soundEnabled) {
										SoundManager.getInstance().playSound(
												"ERROR");
									}

								} else {

									synchronized (PearlField.pearls) {
										// Walks the 8x8 grid; each cell whose matchMarks entry is
										// not -1 is placed at 60 px per cell (column 3, row 5 goes
										// to 180, 300) and given a new modifier after j(), and so
										// is its sparkle when the pearl carries a special.
										for (int i = 0; i < 8; i++) {
											for (int j = 0; j < 8; j++) {
												if (PearlField.matchMarks[i][j] != -1) {
													PearlField.pearls[i][j]
															.a_(i * 60,
																	j * 60);

													PearlField.pearls[i][j]
															.j();
													PearlField.pearls[i][j].a(new org.anddev.andengine.d.a.u(
															0.75f, 1, 0.5f,
															org.anddev.andengine.f.a.a.b
																	.a()));

													if (PearlField.pearls[i][j].hasSpecial) {
														org.anddev.andengine.d.f.a sparkle = PearlPool.sparkles
																.get(PearlField.pearls[i][j].specialIndex);
														sparkle.j();
														sparkle.a(new org.anddev.andengine.d.a.u(
																0.75f, 1,
																0.5f,
																org.anddev.andengine.f.a.a.b
																		.a()));
													}
												}
											}
										}
									}

									HudText.showValue(PearlPool.usedPearls
											.size());

									// touchState becomes 1, enabling the move and release branches
									// for this gesture.
									++touchState;
								}

							} else {
								++touchState;
							}

						}

					}
				}

			} else if (e.h() && touchState == 1) {

				// Only an unused pearl from matchedPearls that is orthogonally adjacent to the
				// last chain pearl is appended; touching the second-to-last pearl instead removes
				// the last one.
				synchronized (PearlField.pearls) {
					PearlSprite p = PearlField.getPearlAt(e.b(), e.c());

					if (p != null) {

						if (!PearlPool.usedPearls.contains(p)
								&& PearlField.matchedPearls.contains(p)) {

							int px = p.column;
							int py = p.row;

							if (PearlPool.usedPearls.size() > 0) {

								int lastx = PearlPool.usedPearls
										.get(PearlPool.usedPearls.size() - 1).column;
								int lasty = PearlPool.usedPearls
										.get(PearlPool.usedPearls.size() - 1).row;

								// Exactly one coordinate may differ by 1: with the last pearl at
								// (2,3), pearls at (1,3), (3,3), (2,2) and (2,4) are accepted,
								// while the diagonal (3,4) is rejected.
								if ((px == (lastx - 1) && py == lasty)
										|| (px == (lastx + 1) && py == lasty)
										|| (px == lastx && py == (lasty - 1))
										|| (px == lastx && py == (lasty + 1))) {

									// Incremented before the label is shown, so the new label's
									// index matches the pearl's position in usedPearls.
									chainCount++;

									HudText.showChainNumber(
											chainCount,
											p.column,
											p.row, p.getIndex());

									EmberEffects.placeEmber(p.column,
											p.row);

									PearlPool.usedPearls.add(p);

									HudText.showValue(PearlPool.usedPearls
											.size());

									if (Settings.soundEnabled) {
										SoundManager.getInstance().playSound(
												"WHIZ");
									}

								}

							}

						} else if (PearlPool.usedPearls.size() > 1) {

							// Backtracking: with chain A, B, C, touching B removes C and hides C's
							// label.
							if (p == PearlPool.usedPearls
									.get(PearlPool.usedPearls.size() - 2)) {

								PearlPool.usedPearls.remove(PearlPool.usedPearls
										.size() - 1);

								// The label is hidden before chainCount drops, so the removed
								// pearl's index is the one hidden.
								HudText.numberTexts[chainCount].a(false);
								chainCount--;
								HudText.showValue(PearlPool.usedPearls
										.size());
								EmberEffects.placeEmber(p.column,
										p.row);

							}

						}

					}

				}

			} else {

				if (e.g()) {
					EmberEffects.hideEmber();

					// One label per cell of the 8x8 grid, so indices 0 to 63 cover every possible
					// chain, as a chain holds distinct pearls.
					for (int i = 0; i < 64; i++) {

						HudText.numberTexts[i].a(false);
					}
				}

				if (e.g() && touchState == 1) {

					synchronized (PearlField.pearls) {
						synchronized (PearlPool.usedPearls) {

							// The release point may add one last adjacent pearl under the same
							// rules as the move branch; its label goes 20 px right of and 10 px
							// below the cell corner.
							PearlSprite p = PearlField.getPearlAt(e.b(), e.c());

							if (p != null) {

								if (!PearlPool.usedPearls.contains(p)
										&& PearlField.matchedPearls
												.contains(p)) {

									if (!PearlPool.usedPearls.isEmpty()) {

										int px = p.column;
										int py = p.row;

										int lastx = PearlPool.usedPearls
												.get(PearlPool.usedPearls
														.size() - 1).column;
										int lasty = PearlPool.usedPearls
												.get(PearlPool.usedPearls
														.size() - 1).row;

										if ((px == (lastx - 1) && py == lasty)
												|| (px == (lastx + 1) && py == lasty)
												|| (px == lastx && py == (lasty - 1))
												|| (px == lastx && py == (lasty + 1))) {

											chainCount++;
											HudText.numberTexts[chainCount].a_(
													p.column * 60 + 20,
													p.row * 60 + 10);
											HudText.numberTexts[chainCount].a(true);

											EmberEffects.placeEmber(
													p.column,
													p.row);

											PearlPool.usedPearls.add(p);

										}

									}

								}

							}

							// Pearls return to their grid positions before the chain is judged.
							pearlAnimator.moveToGrid();

							HudText.hideLabel();

							if (PearlPool.usedPearls.size() > 1) {

								synchronized (PearlField.pearls) {
									if (Settings.soundEnabled) {
										SoundManager.getInstance().playSound(
												"BUBBLES");
									}
									// The chain is collected only when it covers every matched
									// pearl: with 5 matched and 4 chained, the chain is dropped
									// and the ERROR sound plays.
									if (PearlPool.usedPearls.size() > 1
											&& PearlPool.usedPearls.size() == PearlField.matchedPearls
													.size()) {

										// Stats get the colour index of the first chained pearl
										// and the chain length.
										StatsScene.recordPearls(
												PearlPool.usedPearls.get(0)
														.getIndex(),
												PearlPool.usedPearls.size());

										LevelTimer.resetTimer();

										for (int i = 0; i < PearlPool.usedPearls
												.size(); i++) {

											PearlSprite pearl = PearlPool.usedPearls
													.get(i);
											// Each collected pearl leaves the field via clearCell
											// and is parked at -100, -100.
											pearl.a(false);
											pearl.b(true);
											PearlField.clearCell(pearl);
											pearl.a_(-100F, -100F);

											if (pearl.hasSpecial) {
												// A special counts once more under index 0, then
												// moves to a pool pearl chosen from 0 to pool size -
												// 1.
												StatsScene.recordPearls(0, 1);
												pearl.detachSpecial();

												int indexPearl = random
														.nextInt(PearlPool.pearls
																.size());

												PearlPool.pearls
														.get(indexPearl).attachSpecial();

												canChain = true;
											}

										}

										GameState.addPearls(
												PearlPool.usedPearls.size(),
												canChain);

										dorsavia.games.pearls.effects.EffectsManager
												.showFeedback(PearlPool.usedPearls
														.size());

										// The level-complete result is stored in
										// GameManager.levelComplete. onWindowFocusChanged reads it
										// so that losing focus right after a win does not open the
										// pause scene.
										final boolean levelComplete = GameState
												.collectPearls(PearlPool.usedPearls
														.size());

										GameManager.getInstance().levelComplete = levelComplete;

										// The pearls above drop into the cleared cells before the
										// level-complete handling runs, whether or not the level ended.
										PearlField.dropPearls();

										if (levelComplete) {

											// On a win the timer stops, and pearlLayer gets a 0.5f
											// modifier of 8 entries that alternate 10 and -10 in
											// the first coordinate and end at 0, 0.
											LevelTimer.stopTimer();

											pearlLayer
													.a(new org.anddev.andengine.d.a.p(
															0.5f,
															new org.anddev.andengine.d.a.t(
																	8)
																	.a(10f,
																			0)
																	.a(-10f,
																			0)
																	.a(10f,
																			0)
																	.a(-10f,
																			0)
																	.a(10f,
																			0)
																	.a(-10f,
																			0)
																	.a(10f,
																			0)
																	.a(0, 0)));

											if (Settings.soundEnabled) {
												SoundManager.getInstance()
														.playSound(
																"YOUDIDIT");
											}

											if (Settings.vibrateEnabled) {
												VibrationHelper
														.vibratePattern();
											}

											// Passes null where startNewGame and loadSavedGame
											// pass this, and the next level start passes this
											// again.
											gameScene.a((d) null);
											curtainLayer.a(true);
											curtain.a(new org.anddev.andengine.d.a.g(
													levelCompleteListener));
										}

										// Progress is refreshed for every collected chain, won or
										// not.
										ProgressBarManager.updateProgress(
												GameState.pearlsCollected);

									} else {

										// A partial chain is discarded and level 1 plays the chain
										// hint.
										PearlPool.usedPearls.clear();

										if (GameState.level == 1) {
											HintOverlay.playChainHint();
										}

										if (Settings.soundEnabled) {
											SoundManager.getInstance().playSound(
													"ERROR");
										}
									}

									touchState = 0;
								}

							} else {

								if (GameState.level == 1) {
									HintOverlay.playChainHint();
								}

								if (Settings.soundEnabled) {
									SoundManager.getInstance().playSound(
											"ERROR");
								}
							}

						}
					}

				}

				if (e.g()) {
					// Each event for which e.g() is true ends the gesture; when e.i() holds with
					// an active chain, pearls return to the grid and the chain is discarded.
					touchState = 0;
				} else if (e.i() && touchState == 1) {

					pearlAnimator.moveToGrid();

					PearlPool.usedPearls.clear();
					touchState = 0;
				}
			}

		}

		return true;

	}

	/**
	 * Saved game: startGame(true), restoreField() and updateTimer(true). startNewGame uses false
	 * and initField() instead. Both reset effects, pool and progress in the same order.
	 */
	public final void loadSavedGame() {
		// The level-start ad is requested before any state is reset.
		dorsavia.games.pearls.ads.AdController2.getInstance().showLevelStartAd();

		// pearlLayer.a(false) here and a(true) after the field is restored bracket the reset.
		pearlLayer.a(false);
		GameState.startGame(true);
		gameScene.a(this);
		curtainLayer.a(false);
		curtain.j();
		pearlLayer.j();

		dorsavia.games.pearls.effects.EffectsManager.resetFeedback();
		
		EmberEffects.hideEmber();
		HintOverlay.hideHints();
		// createMainScene sets d(1.0f) on this curtain; each level start sets d(0).
		backgroundCurtain.d(0);

		PearlPool.reloadPool();
		PearlField.restoreField();

		// Clearing timeUp lets focus loss open the pause scene again.
		GameManager.getInstance().timeUp = false;
		ProgressBarManager.updateProgress(GameState.pearlsCollected);

		if (Settings.soundEnabled) {
			SoundManager.getInstance().playSound("NEW_LEVEL");
		}

		pearlLayer.a(true);

		LevelTimer.updateTimer(true);

		// start timing for stats
		StatsScene.sessionStart = System.currentTimeMillis();
		// Static, so other classes can read when the level began.
		levelStartTime = System.currentTimeMillis();
	}

	/**
	 * Starts a new game with a freshly initialised field. Otherwise it follows the same
	 * sequence as loadSavedGame.
	 */
	final void startNewGame() {
		dorsavia.games.pearls.ads.AdController2.getInstance().showLevelStartAd();

		pearlLayer.a(false);
		// false tells GameState this is a fresh game rather than a restored one.
		GameState.startGame(false);
		gameScene.a(this);
		curtainLayer.a(false);
		curtain.j();
		pearlLayer.j();

		EffectsManager.resetFeedback();
		
		EmberEffects.hideEmber();
		HintOverlay.hideHints();
		backgroundCurtain.d(0);
		PearlPool.reloadPool();
		// A fresh field replaces restoreField; the rest of the order matches loadSavedGame.
		PearlField.initField();

		GameManager.getInstance().timeUp = false;
		ProgressBarManager.updateProgress(GameState.pearlsCollected);

		if (Settings.soundEnabled) {
			SoundManager.getInstance().playSound("NEW_LEVEL");
		}

		pearlLayer.a(true);

		// false here matches the fresh field; loadSavedGame passes true.
		LevelTimer.updateTimer(false);
		// start timing for stats
		StatsScene.sessionStart = System.currentTimeMillis();
		levelStartTime = System.currentTimeMillis();
	}

	@Override
	synchronized protected void onPause() {

		// Settings.paused is cleared in onResume, and both methods are synchronized on the
		// activity.
		if (Settings.paused) {
			super.onPause();
		} else {
			// Activity.onPause must run; the game then goes on as when resumed.
			super.onPause();
			super.onResume();
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

	}

	@Override
	public void onBackPressed() {

		// When a back-press ad is shown, nothing else happens; nothing happens either while
		// loading.
		if (!dorsavia.games.pearls.ads.AdController2.getInstance().showBackPressAd()) {

			if (!loading) {

				if (!MainMenuManager.inMainMenu) {
					// During a game, gameScene.q() runs and, when engine.a() is false, the stats
					// session clock restarts before engine.b().
					gameScene.q();
					if (!engine.a()) {
						StatsScene.sessionStart = System.currentTimeMillis();
						engine.b();
					}

					final WaitScene waitScene = new WaitScene();
					GameManager.getInstance().showScene(waitScene);
					// The back action runs through ScoreSettingListener after a 0.2 s delay on the
					// wait scene.
					waitScene
							.a(new org.anddev.andengine.d.a.b(0.2f, new ScoreSettingListener(this)));

				} else {
					// Menu-side backs are tried in this order: credits, an "AXO_EXIT" child on the
					// main scene, instructions, stats, the menu lock, a sliding menu; only then
					// does the app quit, and only when no exit ad can be shown.
					if (CreditsScene.creditsVisible) {
						GameManager.resetScene();
						CreditsScene.creditsVisible = false;
					} else if (MainMenuManager.mainScene != null
							&& MainMenuManager.mainScene
									.o()
							&& MainMenuManager.mainScene
									.p().n() == "AXO_EXIT") {
						GameManager.resetScene();
					} else if (InstructionsScene.instructionsVisible) {
						InstructionsScene.closeInstructions();
					} else if (StatsScene.statsVisible) {
						StatsScene.hide();
					} else if (MainMenuManager.menuLocked) {
						MainMenuManager.menuLocked = false;
					} else if (MainMenuManager.menuSliding) {
						MainMenuManager.menuSliding = false;
						MainMenuManager.returnToMainMenu();
					} else {

						if (!dorsavia.games.pearls.ads.AdController2.getInstance()
								.canShowExitAd()) {
							GameVersion.quit();

						}

					}

				}

			}

		}

	}

	private Dialog createProgressDialog(final String message) {
		// Not cancelable, so back cannot dismiss it.
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setCancelable(false);
		dialog.setMessage(message);
		return dialog;
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		Dialog dialog;

		// Ids 12 and 13 get progress dialogs; any other id returns null.
		switch (id) {
		case 12:
			dialog = createProgressDialog("Please wait ...");
			break;
		case 13:
			dialog = createProgressDialog("Submitting score ...");

			break;
		default:
			dialog = null;
		}

		return dialog;
	}

	// Implementation for OnScoreSubmitObserver
	@Override
	public void onScoreSubmit(int status, Exception error) {

	}

	@Override
	protected synchronized void onResume() {

		// Clearing the flag makes the next onPause resume the game at once.
		Settings.paused = false;

		// Volume keys control the music stream while this activity is shown.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		try {
			SettingsStore.setContext(this);
			// The context is set before super.onResume; on failure both steps are tried once more,
			// and a second failure propagates.
			super.onResume();

		} catch (Exception onResumeException) {
			onResumeException.printStackTrace();
			SettingsStore.setContext(this);
			super.onResume();

		}

	}

	@Override
	protected final org.anddev.andengine.d.d.b createMainScene() {
		// Requires loadResources to have run first, since it uses curtain, parallaxBackground and
		// the sprites made there. It builds the game scene but returns the main menu scene.
		pearlLayer.a(false);
		gameScene = new org.anddev.andengine.d.d.b();

		curtainLayer.a(false);

		curtain.a(0, 0, 0);
		curtain.d(1.0f);
		curtainLayer.b(curtain);

		StatsScene.loadStats();

		gameScene.a(this.parallaxBackground);

		ProgressBarManager.attachTo(this.rootLayer);
		GameState.attachHud(this.rootLayer);
		HudText.attachLabels(this.rootLayer);
		LevelTimer.registerHandlers(this.rootLayer, this.gameScene);

		// attach effects to root layer
		rootLayer.b(Effects.mineSprite);
		rootLayer.b(Effects.explosion1);
		rootLayer.b(Effects.explosion2);
		rootLayer.b(Effects.explosion3);

		// attach feedback to root layer
		EffectsManager.attachTo(this.rootLayer);

		HintOverlay.initPathModifiers();
		HintOverlay.attachHints(this.rootLayer);

		gameScene.a(this);

		// attach hud text numbers
		HudText.attachNumberTexts(this.overlayLayer);

		// attach ember effects
		EmberEffects.attachTo(this.pearlLayer);

		levelCompleteListener = new LevelCompleteListener(this);

		pearlAnimator.createListener();

		pearlLayer.a(true);

		gameScene.s();

		// The background curtain uses the same 480x800 size as curtain.
		backgroundCurtain = new org.anddev.andengine.d.c.b(0, 0, 480, 800);
		backgroundCurtain.a(0, 0, 0);
		backgroundCurtain.d(1.0f);
		gameLayer.b(backgroundCurtain);

		ParallaxBackgroundManager.loadBackground(this.parallaxBackground);

		// The pause button sits at x 10, y 620, on overlayLayer.
		pauseButton = new Button(10, 640.0f - 20.0f,
				TextureManager.getInstance().getTextureRegion("BUTTON_PAUSE"),
				this, gameScene);
		overlayLayer.b(pauseButton);

		gameScene.b(gameLayer);
		gameScene.b(pearlLayer);
		gameScene.b(curtainLayer);

		gameScene.b(rootLayer);
		gameScene.b(overlayLayer);

		camera.a(InstructionsScene.pageContainer);

		dorsavia.games.pearls.ads.AdController2.getInstance().waitUntilReady();

		// Clearing loading enables the back-press and focus-loss handling.
		loading = false;
		return MainMenuManager.mainScene;

	}

	public final void shareGame() {

		// The chooser is given an empty title.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");

		intent.putExtra(Intent.EXTRA_SUBJECT, "Pearls Deluxe");
		intent.putExtra(
				Intent.EXTRA_TEXT,
				"Check out this amazing game! https://play.google.com/store/apps/details?id="
						+ "com.example.pearls");
		startActivity(Intent.createChooser(intent, ""));

	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The activity result is forwarded to the Facebook session only when one is set.
		if (facebook != null) {
			facebook.authorizeCallback(requestCode, resultCode, data);
		}

	}

	// ===========================================================
	// Methods from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected final void loadResources() {
		// Set first so focus loss and back presses take the menu path while loading.
		MainMenuManager.inMainMenu = true;

		// Ad setup is posted to the UI thread.
		runOnUiThread(new AdInitRunnable(this));

		Settings.init();
		SoundManager.getInstance().loadSounds();

		// Curtain size 480x800. The background curtain in createMainScene uses the same size.
		this.curtain = new org.anddev.andengine.d.c.b(0, 0, 480, 800);

		// pearlLayer is set with a(false) while its sprites are built.
		pearlLayer.a(false);

		ParallaxBackgroundManager.init(this, this.engine);

		layerAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512,
				f.f);
		org.anddev.andengine.opengl.c.a.a.b.a(
				layerAtlas, this, "gfx/empty/empty_512_512.png", 0, 0);
		pearlLayerRegion = org.anddev.andengine.opengl.c.a.a.b
				.a(layerAtlas, this,
						"gfx/pearls/pearl_layer.png", 0, 0);

		pearlAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512,
				f.f);
		org.anddev.andengine.opengl.c.a.a.b.a(
				pearlAtlas, this, "gfx/empty/empty_512_512.png", 0, 0);
		HintOverlay.loadHintTextures(pearlAtlas, this);
		ProgressBarManager.loadTextures(pearlAtlas, this);
		PearlPool.loadTextures(pearlAtlas, this);
		GameState.loadProgressTexture(pearlAtlas, this);

		dotAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(32, 32,
				f.f);
		org.anddev.andengine.opengl.c.a.a.b.a(
				dotAtlas, this, "gfx/empty/empty_32_32.png", 0, 0);
		EmberEffects.loadTextures(dotAtlas, this);

		EffectsManager.loadTextures();

		InstructionsScene
				.loadTextures(this, this.engine);
		StatsScene.loadTextures(this, this.engine);
		Effects.loadTextures(this);

		// texture used by andengine class for font
		fontAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512,
				f.f);
		org.anddev.andengine.opengl.c.a.a.b.a(
				fontAtlas, this, "gfx/empty/empty_512_512.png", 0, 0);

		// Size 30 font in colour rgb(0, 6, 255), drawn into fontAtlas.
		HintOverlay.hintFont = org.anddev.andengine.opengl.b.b.a(
				fontAtlas, this, "slugfest.ttf",
				30.0f, Color.rgb(0, 6, 255));

		// All eight atlases, including those owned by InstructionsScene, StatsScene and Effects,
		// are handed to the engine in one call.
		engine.i().a(pearlAtlas, dotAtlas, layerAtlas,
				fontAtlas, InstructionsScene.largeTexture,
				InstructionsScene.smallTexture, StatsScene.atlas,
				Effects.effectAtlas);

		engine.j().a(HintOverlay.hintFont);

		dorsavia.games.pearls.assets.TextureManager.getInstance().loadMainMenu();

		// Must exist before createMainScene and LevelTimer.initTimer use it.
		this.parallaxBackground = new org.anddev.andengine.d.d.a.a();

		MainMenuManager.loadMainMenu(this, this.engine);
		pearlLayer.g();

		final org.anddev.andengine.d.f.d pearlLayerSprite = new org.anddev.andengine.d.f.d(0,
				0, pearlLayerRegion);
		pearlLayer.b(pearlLayerSprite);

		ProgressBarManager.createSprites();

		PearlPool.initSparkles();
		GameState.initHud(font);
		HudText.createLabels(font, PearlPool.whitePearlTexture);
		// The timer gets references to layers, background and curtain that it acts on later.
		LevelTimer.initTimer(pearlLayer, curtainLayer, parallaxBackground, curtain, font);

		HintOverlay.createHintSprites();

		HudText.createNumberTexts(font);

		EmberEffects.initEffects();
		
		EffectsManager.createFeedback();

		InstructionsScene.initScene(camera, font);
		StatsScene.buildScene(camera, font);

		// Pool pearls join pearlLayer after the sparkles and HUD are built.
		PearlPool.addToScene(pearlLayer);

		Effects.createEffects();
		
		GameVersion.init();

	}

	@Override
	public final org.anddev.andengine.c.a_2 getScene() {

		return super.getScene();

	}

	public static long levelStartTime;

	@Override
	public final void onLoadResources() {

		super.onLoadResources();

	}

	@Override
	public final org.anddev.andengine.d.d.b onLoadScene() {

		// engine.i().a() runs before the superclass loads the scene.
		engine.i().a();
		return super.onLoadScene();

	}

	@Override
	public final void onLoadComplete() {
		super.startNextScreen();

	}

	@Override
	protected void onDestroy() {

		try {

			super.onDestroy();

			// The engine is stopped after the superclass teardown; ads, menu and credit textures
			// and the sound cache follow. Any exception on the way kills the process.
			engine.l();

			dorsavia.games.pearls.ads.AdController2.getInstance().destroyAds();

			TextureManager.getInstance().unloadMainMenu();
			TextureManager.getInstance().unloadCredits();

			SoundManager.getInstance().clearCache();

		} catch (Exception ex) {
			android.os.Process.killProcess(android.os.Process.myPid());

		}

	}

	public final org.anddev.andengine.d.c.b getCurtain() {
		return curtain;
	}

	public final LimitedLayer getCurtainLayer() {
		return curtainLayer;
	}

	@Override
	public final boolean onPress(Button button) {
		// Presses are never consumed.
		return false;
	}

	@Override
	public final boolean onClick(Button button) {

		// Only the pause button is handled; it opens a new PauseScene and returns true.
		if (button == pauseButton) {

			final PauseScene pauseScene = new PauseScene();
			GameManager.getInstance().showScene(pauseScene);
			return true;
		}

		return false;
	}

	@Override
	protected final void initialize() {
		super.initialize();
		// Registers this activity with GameManager before AdController2.getInstance() is called.
		GameManager.getInstance().setActivity(this);
		dorsavia.games.pearls.ads.AdController2.getInstance();

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// Gaining focus resumes the game only when isGameRunning is set.
		if (hasFocus) {
			if (isGameRunning) {
				resumeGame();
			}
			hasWindowFocus = true;
		} else {

			// Focus loss opens the pause scene only when no overlay or dialog is showing and
			// neither GameManager flag (levelComplete, timeUp) is set.
			if (!MainMenuManager.inMainMenu
					&& !InstructionsScene.instructionsVisible
					&& !StatsScene.statsVisible) {

				if (!Settings.dialogShown) {

					if (!GameManager.getInstance().timeUp) {
						if (!GameManager.getInstance().levelComplete) {
							if (!loading) {

								final PauseScene pauseScene = new PauseScene();
								GameManager.getInstance().showScene(pauseScene);

							}
						}
					}
				}
			}
			// hasWindowFocus is cleared even when no pause scene was opened.
			hasWindowFocus = false;
		}
	}

}
