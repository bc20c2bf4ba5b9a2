/*
 * Cross button on the exit scene. When j_() holds and the touch's g() is true, it plays
 * BUTTON_PRESS and calls resetScene, leaving the dialog without quitting.
 */
package dorsavia.games.pearls.result;

import org.anddev.andengine.e.a.a_2;

import dorsavia.games.pearls.GameManager;
import dorsavia.games.pearls.SoundManager;

final class PlayButton extends org.anddev.andengine.d.f.d {
	public PlayButton(final ExitScene caller, final float x, final float y, final org.anddev.andengine.opengl.c.d.b texture) {
		super(x, y, texture);
		this.caller = caller;
	}
	
	final ExitScene caller;
	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(this.j_())
		{
			if(pSceneTouchEvent.g()) {
				SoundManager.getInstance().playSound("BUTTON_PRESS");
			    GameManager.getInstance().resetScene();
			    return true;
			} 
		}
		// Otherwise the touch is left unconsumed.
		return false;
	}
}
