/*
 * Dispatches every main-menu click by comparing the Button against static MainMenuManager fields
 * by reference. Toggle buttons write their setting to SettingsStore and mirror it in Settings,
 * while menu items slide the menu, open help or credits, reach Scoreloop, quit, or start or resume
 * a normal or infinite game. onClick returns true for any matched button and false otherwise;
 * onPress always returns false.
 */
package dorsavia.games.pearls;

import dorsavia.games.pearls.ads.AdController2;
import dorsavia.games.pearls.util.GameVersion;
import dorsavia.games.pearls.result.CreditsScene;
import dorsavia.games.pearls.ui.Button;
import dorsavia.games.pearls.ui.ButtonListener;

/**
 * Pearls app. 
 */
final class MenuActionListener implements ButtonListener {
	@Override
	public final boolean onClick(Button button) {
		boolean handled = false;
		
		// A selected gear opens the settings bar; deselecting it closes the bar.
		if (button == MainMenuManager.gearMenu) {
			if (button.selected) {
				MainMenuManager.openSettingsBar();
			}
			else {
				MainMenuManager.closeSettingsBar();
			}
			
			handled = true;
		}
		else if (button == MainMenuManager.soundToggle) {
			// For the sound, vibrate, scores and GUI toggles, selected means the feature is off:
			// selecting writes false and deselecting writes true.
			if (button.selected) {
				SettingsStore.putBoolean("setting_sound", false);
				Settings.soundEnabled = false;
				SoundManager.getInstance().setMuted(true);
			}
			else {
				SettingsStore.putBoolean("setting_sound", true);
				Settings.soundEnabled = true;
				SoundManager.getInstance().setMuted(false);
			}
			
			handled = true;
		}
		else if (button == MainMenuManager.vibrateToggle) {
			if (button.selected) {
				SettingsStore.putBoolean("setting_vibrate", false);
				Settings.vibrateEnabled = false;
				// The short vibration runs on switching vibrate off, the long one on switching it
				// on.
				VibrationHelper.vibrateShort();
			}
			else {
				SettingsStore.putBoolean("setting_vibrate", true);
				Settings.vibrateEnabled = true;
				VibrationHelper.vibrateLong();
			}
			
			handled = true;
		}
		else if (button == MainMenuManager.scoresToggle) {
			if (button.selected) {
				SettingsStore.putBoolean("setting_scores", false);
				Settings.scoresEnabled = false;
			}
			else {
				// handleScoreloopRequest returns 1 only once the terms are accepted, having
				// already called enableScores. Otherwise it returns -1, leaves the settings
				// unchanged, and may post a TermsQueryTask.
				int result = GameManager.getInstance().handleScoreloopRequest("settings");
				
				if(result == 1) {
					SettingsStore.putBoolean("setting_scores", true);
					Settings.scoresEnabled = true;
				}
				else if (result == 0) {
					SettingsStore.putBoolean("setting_scores", false);
					Settings.scoresEnabled = false;
					button.select();
				}
			}
			
			handled = true;
		}
		else if (button == MainMenuManager.guiToggle) {
			if (button.selected) {
				SettingsStore.putBoolean("setting_gui", false);
				Settings.guiEnabled = false;
			}
			else {
				SettingsStore.putBoolean("setting_gui", true);
				Settings.guiEnabled = true;
			}
			
			handled = true;
		}
		else if (button == MainMenuManager.playMenuItem) {
			// Play and resume share slideMenuIn, passing false and true respectively.
			MainMenuManager.slideMenuIn(false);
			
			handled = true;
		}
		else if (button == MainMenuManager.resumeMenuItem) {
			MainMenuManager.slideMenuIn(true);
			
			handled = true;
		}
		else if (button == MainMenuManager.helpMenuItem) {
			InstructionsScene.openInstructions(MainMenuManager.mainScene);
			handled = true;
		}
		else if (button == MainMenuManager.creditsMenuItem) {
			// creditsVisible is set before showScene, which posts the scene only if an activity
			// has been set.
			SoundManager.getInstance().playSound("BUTTON_PRESS");
			CreditsScene credits = new CreditsScene();
			CreditsScene.creditsVisible = true;
			GameManager.getInstance().showScene(credits);
			
			handled = true;
		}
		else if (button == MainMenuManager.scoresMenuItem) {
			// If Scoreloop is not ready, the click is consumed without doing anything.
			if (!((PearlsApp)GameManager.getInstance().getActivity().getApplication()).isScoreloopReady()) {
				return true;
			}
			
			int result = GameManager.getInstance().handleScoreloopRequest("scoreloop");
			
			if(result == 1) {
				SettingsStore.putBoolean("setting_scores", true);
				Settings.scoresEnabled = true;
			}
			else if (result == 0) {
				SettingsStore.putBoolean("setting_scores", false);
				Settings.scoresEnabled = false;
				GameManager.getInstance().showLeaderboard();
			}
			
			handled = true;
		}
		else if (button == MainMenuManager.quitMenuItem) {
			// The game exits here only when no exit ad can be shown; otherwise the click is
			// consumed without exiting.
			if(!AdController2.getInstance().canShowExitAd()) {
				GameVersion.exitGame();
			}

			handled = true;
		}
		else if (button == MainMenuManager.normalMenuItem) {
			// Normal mode clears GameFlags.infiniteMode and infinite mode sets it, and submitScore
			// maps this to score mode 0 or 1.
			GameFlags.infiniteMode = false;
			
			// With GameFlags.resumeChosen set, the saved game for this mode loads, or the click is
			// consumed if none is active. Without resumeChosen, a new game starts.
			if (!GameFlags.resumeChosen || !GameSave.isGameActive(false)) {
				if (GameFlags.resumeChosen) {
					return true;
				}

				GameManager.getInstance().getActivity().startNewGame();
			}
			else {
				GameManager.getInstance().getActivity().loadSavedGame();
			}
			
			// These flags are cleared only once a game has been started or loaded; the early
			// return for a missing saved game leaves them set.
			MainMenuManager.menuSliding = false;
			MainMenuManager.inMainMenu = false;
			GameManager.getInstance().getActivity().a(new ShowNormalGameRunnable(this));
			
			handled = true;
		}
		else if (button == MainMenuManager.infiniteMenuItem) {
			GameFlags.infiniteMode = true;
			
			// Same flow as normal mode, but it checks the infinite-mode save through
			// isGameActive(true).
			if (!GameFlags.resumeChosen || !GameSave.isGameActive(true)) {
				if (GameFlags.resumeChosen) {
					return true;
				}

				GameManager.getInstance().getActivity().startNewGame();
			}
			else {
				GameManager.getInstance().getActivity().loadSavedGame();
			}
			
			MainMenuManager.menuSliding = false;
			MainMenuManager.inMainMenu = false;
			GameManager.getInstance().getActivity().a(new ShowInfiniteGameRunnable(this));
			
			handled = true;
		}
		
		return handled;
	}

	@Override
	public final boolean onPress(Button button) {
		return false;
	}
}
