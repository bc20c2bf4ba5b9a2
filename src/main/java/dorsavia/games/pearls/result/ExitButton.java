/*
 * Sprite button on the exit scene. When j_() holds and the touch event's g() is true, it plays the
 * BYEBYE sound, sets Settings.exitRequested and finishes the game's activity.
 */
package dorsavia.games.pearls.result;

import org.anddev.andengine.e.a.a_2;

import dorsavia.games.pearls.Settings;
import dorsavia.games.pearls.GameManager;
import dorsavia.games.pearls.SoundManager;

final class ExitButton extends org.anddev.andengine.d.f.d {
	public ExitButton(final ExitScene caller, final float x, final float y, final org.anddev.andengine.opengl.c.d.b texture) {
		super(x, y, texture);
		this.caller = caller;
	}
	
	final ExitScene caller;
	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(this.j_())
		{
		    if(pSceneTouchEvent.g()) {
		    	SoundManager.getInstance().playSound("BYEBYE");
		    	Settings.exitRequested = true;
		    	GameManager.getInstance().getActivity().finish();
		    	return true;
		    } 
		}
		// If either check fails, the touch is left unconsumed.
		return false;
	}
}
