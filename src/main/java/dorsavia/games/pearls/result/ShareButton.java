/*
 * Button on the result scene that calls shareGame() through GameManager's activity when a touch
 * event's g() is true, and otherwise behaves like its superclass. It keeps a reference to its
 * ResultScene, but the share call does not go through that scene.
 */
package dorsavia.games.pearls.result;

import org.anddev.andengine.e.a.a_2;

import dorsavia.games.pearls.GameManager;

final class ShareButton extends org.anddev.andengine.d.f.d {
  final ResultScene scene;

  ShareButton(ResultScene resultScene, float x, float y,
		org.anddev.andengine.opengl.c.d.b texture) {
	  super(x, y, texture);
	  scene = resultScene;

  }

  /**
   * When the event's g() is true, the activity's shareGame() is called and the touch counts as
   * handled. All other events fall through to the default handling.
   */
  @Override
  public final boolean a(a_2 pSceneTouchEvent,
      float localX, float localY) {
    boolean result = false;

    if (pSceneTouchEvent.g()) {
      GameManager.getInstance().getActivity().shareGame();
      result = true;
    } else {
      // For every other event, the superclass decides whether the touch is handled.
      result = super.a(pSceneTouchEvent, localX, localY);
    }

    return result;
  }
}
