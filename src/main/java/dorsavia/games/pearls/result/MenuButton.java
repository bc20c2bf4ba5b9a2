package dorsavia.games.pearls.result;

import org.anddev.andengine.e.a.a_2;

import dorsavia.games.pearls.GameManager;

final class MenuButton extends org.anddev.andengine.d.f.d {
  final ResultScene scene;

  MenuButton(ResultScene resultScene, float f, float f1,
		org.anddev.andengine.opengl.c.d.b b) {
	  super(f, f1, b);
	  scene = resultScene;

  }

  /**
   * When the event's g() is true, the activity's q() is called and the touch counts as handled.
   * All other events fall through to the default handling.
   */
  @Override
  public final boolean a(a_2 pSceneTouchEvent,
      float X, float Y) {
    boolean result = false;

    if (pSceneTouchEvent.g()) {
      GameManager.getInstance().getActivity().shareGame();
      result = true;
    } else {
      result = super.a(pSceneTouchEvent, X, Y);
    }

    return result;
  }
}
