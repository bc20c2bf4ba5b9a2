/*
 * Builds the pause overlay and handles its buttons as their ButtonListener. buildScene lays out a
 * dimmed backdrop, the parchment, a PAUSED title, four ToggleButtons, and the menu and resume
 * Buttons. Each toggle starts selected when its setting is off, so selected means disabled.
 * onClick maps a toggle's selected state to a stored setting and the matching Settings field, then
 * applies effects such as muting or reloading the background. Menu shows a WaitScene whose
 * PauseListener saves and returns to the main menu; resume restarts the session timer and resets
 * the scene.
 */
package dorsavia.games.pearls.result;

import dorsavia.games.pearls.GameManager;
import dorsavia.games.pearls.MainMenuManager;
import dorsavia.games.pearls.ParallaxBackgroundManager;
import dorsavia.games.pearls.Settings;
import dorsavia.games.pearls.SettingsStore;
import dorsavia.games.pearls.SoundManager;
import dorsavia.games.pearls.StatsScene;
import dorsavia.games.pearls.VibrationHelper;
import dorsavia.games.pearls.assets.TextureManager;
import dorsavia.games.pearls.ui.Button;
import dorsavia.games.pearls.ui.ButtonListener;
import dorsavia.games.pearls.ui.ToggleButton;

public final class PauseScene extends BaseScene implements ButtonListener {
		/**
		 * Kept as fields so onClick can tell by identity which button fired.
		 */
		ToggleButton soundToggle, vibrateToggle, scoresToggle, guiToggle;
		Button menuButton, resumeButton;

		@Override
		public void buildScene() {	
			org.anddev.andengine.opengl.c.d.b parchment = TextureManager.getInstance().getTexture("MAINMENU_PARCHMENT");
			org.anddev.andengine.opengl.c.d.c resumeButtonTex = TextureManager.getInstance().getTextureRegion("BUTTON_RESUME");
			org.anddev.andengine.opengl.c.d.c soundSwitch= MainMenuManager.soundSwitch;
			org.anddev.andengine.opengl.c.d.c vibrateSwitch = MainMenuManager.vibrateSwitch;
			org.anddev.andengine.opengl.c.d.c scoresSwitch = MainMenuManager.scoresSwitch;
			org.anddev.andengine.opengl.c.d.c guiSwitch = MainMenuManager.guiSwitch;
			org.anddev.andengine.opengl.c.d.c exitTex =  TextureManager.getInstance().getTextureRegion("BUTTON_MENU");
			org.anddev.andengine.opengl.c.d.b anchorTex = TextureManager.getInstance().getTexture("ANCHOR");
			
			final org.anddev.andengine.d.f.d parchSprite = new org.anddev.andengine.d.f.d(0, 0, parchment);
			// Sets g() to a() times 2.2 and h() to f() times 1.6; paX and paY below then use the
			// resulting u() and v().
			parchSprite.g(parchSprite.a() * 2.2f);
			parchSprite.h(parchSprite.f() * 1.6f);
			
			// These centring offsets are reused for the title, toggles and buttons; for example,
			// u() of 420 gives paX = 30.
			float paX = (480.0f - parchSprite.u()) / 2;
			float paY = (800.0f - parchSprite.v()) / 2;
			
			parchSprite.a_(paX, paY);
			
			// The anchor sits at x 0, with half its texture's c() height above the parchment's
			// bottom edge.
			org.anddev.andengine.d.f.d anchorSprite = new org.anddev.andengine.d.f.d(0, parchSprite.c() + parchSprite.v() - anchorTex.c()/2, anchorTex);
			
			org.anddev.andengine.d.c.b dimOverlay = new org.anddev.andengine.d.c.b(0,0,480,800);
			dimOverlay.a(0, 0, 0);
			dimOverlay.d(0.75f);
			
			org.anddev.andengine.opengl.b.a font = GameManager.getInstance().getFont();
			org.anddev.andengine.d.g.b pausedText = new org.anddev.andengine.d.g.b(0, 0,font, "PAUSED");
			org.anddev.andengine.d.g.b pausedTextShadow = new org.anddev.andengine.d.g.b(0, 0,font, "PAUSED");
			pausedText.a(1, 1, 0);
			pausedTextShadow.a(0, 0, 0);
			
			// The shadow sits 2 left of and 2 above the title, the opposite offset to the shadows
			// in ExitScene.
			pausedTextShadow.a_(paX - 10, paY - 10);
			pausedText.a_(paX - 8, paY - 8);
			

			// Sound and vibrate form the right column, 70 apart vertically, each 20 in from the
			// parchment's right edge less half the switch width.
			soundToggle = new ToggleButton(paX + parchSprite.u() - soundSwitch.b()/2 - 20, paY + 30, soundSwitch, this, this);
			if(!Settings.soundEnabled)
				soundToggle.select();
			
			vibrateToggle = new ToggleButton(paX + parchSprite.u() - vibrateSwitch.b()/2 - 20, paY + 100, vibrateSwitch, this, this);
			if(!Settings.vibrateEnabled)
				vibrateToggle.select();
			
			// The scores and gui toggles step leftwards along the top row, each placed 60 left of
			// the previous toggle's b().
			scoresToggle = new ToggleButton(soundToggle.b() - 10 - 50, paY + 30, scoresSwitch, this, this);
			if(!Settings.scoresEnabled )
				scoresToggle.select();
			
			guiToggle = new ToggleButton(scoresToggle.b() - 10 - 50, paY + 30, guiSwitch, this, this);
			if(!Settings.guiEnabled)
				guiToggle.select();
			
			// The menu button sits 30 above the parchment's bottom, and resume sits 10 to the
			// right of its scaled u() width on the same row.
			menuButton = new Button(paX - 5, paY + parchSprite.v() - exitTex.c() - 30, exitTex, this, this);
			menuButton.c(0.8f);
			resumeButton = new Button(menuButton.b() + menuButton.u() + 10, menuButton.c(), resumeButtonTex, this, this);
			resumeButton.c(0.8f);

			this.b(dimOverlay);
			this.b(parchSprite);
			this.b(anchorSprite);
			this.b(pausedTextShadow);
			this.b(pausedText);
			this.b(soundToggle);
			this.b(vibrateToggle);
			this.b(scoresToggle);
			this.b(guiToggle);
			this.b(menuButton);
			this.b(resumeButton);
		}

		@Override
		public void refreshScene() { }

		@Override
		public boolean onPress(Button button) {
			return false;
		}

		@Override
		public boolean onClick(Button button) {
			// A selected sound toggle means off: it stores false, clears Settings.soundEnabled and
			// mutes.
			if(button == soundToggle) {
				if(button.selected) {
					 SettingsStore.putBoolean("setting_sound", false);
					 Settings.soundEnabled = false;
					 SoundManager.getInstance().setMuted(true);
				}
				else {
					 SettingsStore.putBoolean("setting_sound", true);
					 Settings.soundEnabled = true;
					 SoundManager.getInstance().setMuted(false);
				}
			}
			else if(button == vibrateToggle) {
				if(button.selected) {
					 SettingsStore.putBoolean("setting_vibrate", false);
					 Settings.vibrateEnabled = false;
					 // Both branches vibrate: short on the off path and long on the on path.
					 VibrationHelper.vibrateShort();
				}
				else {
					 SettingsStore.putBoolean("setting_vibrate", true);
					 Settings.vibrateEnabled = true;
					 VibrationHelper.vibrateLong();
				}
				
			}
			else if(button == scoresToggle) {
				// Turning scores off needs no request. Turning them on asks
				// handleScoreloopRequest: 1 enables, and 0 disables and reselects the toggle so it
				// shows off again. Any other result changes nothing.
				if(button.selected) {
					 SettingsStore.putBoolean("setting_scores", false);
					 Settings.scoresEnabled = false;
				}
				else {
					int result = GameManager.getInstance().handleScoreloopRequest("settings");
					if(result == 1)
					{		
						SettingsStore.putBoolean("setting_scores", true);
						Settings.scoresEnabled = true;
					}
					else if(result == 0)
					{
						SettingsStore.putBoolean("setting_scores", false);
						Settings.scoresEnabled = false;
						
						//select back the choice
						button.select();
					}
				}
			} 
			else if(button == guiToggle) {
				if(button.selected) {
					 SettingsStore.putBoolean("setting_gui", false);
					 Settings.guiEnabled = false;
					 // Both branches reload the parallax background after the flag has changed.
					 ParallaxBackgroundManager.loadBackground(GameManager.getInstance().getActivity().parallaxBackground);
				}
				else {
					SettingsStore.putBoolean("setting_gui", true);
					 Settings.guiEnabled = true;
					 ParallaxBackgroundManager.loadBackground(GameManager.getInstance().getActivity().parallaxBackground);
				}

			}
			else if(button == menuButton) {
				final WaitScene waitScene = new WaitScene();
				GameManager.getInstance().getEngine().d().q();
				GameManager.getInstance().showScene(waitScene);
				
				// The PauseListener given to the wait scene runs the save and score check, then
				// resetScene and returnToMainMenu.
				waitScene.a(new org.anddev.andengine.d.a.b(0.2f, new PauseListener(this)));
			}
			else if(button == resumeButton) {
				// Restarts StatsScene.sessionStart at the current time before the pause is left.
				StatsScene.sessionStart = System.currentTimeMillis();
				GameManager.getInstance().resetScene();
			}
			else {
				// Unknown buttons return false; every handled button falls through to true.
				return false;
			}
			return true;
		}
}
