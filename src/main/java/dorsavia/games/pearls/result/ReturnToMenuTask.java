package dorsavia.games.pearls.result;

import dorsavia.games.pearls.GameFlags;
import dorsavia.games.pearls.GameManager;
import dorsavia.games.pearls.GameSave;
import dorsavia.games.pearls.GameState;
import dorsavia.games.pearls.MainMenuManager;
import dorsavia.games.pearls.PearlField;

final class ReturnToMenuTask implements Runnable {
  final ResultListener owner;

  ReturnToMenuTask(ResultListener resultListener) {
    owner = resultListener;
  }

  @Override
  public final void run() {
    // Order matters here: the level advances and the field is refilled before saving, so the save
    // holds the next level. The levelComplete flag is cleared before the scene changes.
    GameManager.getInstance().getActivity().getCurtain().a(new org.anddev.andengine.d.a.h(1.0F));
    GameState.nextLevel();
    PearlField.refillField();
    GameSave.save(GameFlags.infiniteMode);
    GameManager.getInstance().levelComplete = false;

    GameManager.getInstance().resetScene();
    MainMenuManager.returnToMainMenu();
  }
}
