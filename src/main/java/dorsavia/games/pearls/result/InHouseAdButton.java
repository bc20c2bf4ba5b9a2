/*
 * Button that shows the cached in-house image at the fixed position 112, 310. When the touch's g()
 * is true, it calls resetScene and then opens caller.inHouseUrl with ACTION_VIEW in a new task.
 */
package dorsavia.games.pearls.result;

import android.content.Intent;
import android.net.Uri;

import org.anddev.andengine.e.a.a_2;

import dorsavia.games.pearls.GameManager;

final class InHouseAdButton extends org.anddev.andengine.d.f.d {
	public InHouseAdButton(final ExitScene caller, final org.anddev.andengine.opengl.c.d.b texture) {
		super(112, 310, texture);
		this.caller = caller;
	}
	
	final ExitScene caller;
	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.g()) {
	        Intent i = new Intent(Intent.ACTION_VIEW);
	        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        i.setData(Uri.parse(caller.inHouseUrl));
	        
	        GameManager.getInstance().resetScene();
	        GameManager.getInstance().getActivity().startActivity(i);
	    }
		// Returns true for every touch, so touches on the image are consumed even when g() is
		// false.
		return true;
	}
}
