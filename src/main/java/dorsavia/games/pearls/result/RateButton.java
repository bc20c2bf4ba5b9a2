/*
 * Rate button on the exit scene, fixed at y 370 with a caller-chosen x. On a touch that passes
 * j_() and g(), it plays BUTTON_PRESS, stores gamerated as true and opens the game's store page in
 * a new task. ExitScene reads that flag to hide the rate prompt.
 */
package dorsavia.games.pearls.result;

import android.content.Intent;
import android.net.Uri;

import org.anddev.andengine.e.a.a_2;

import dorsavia.games.pearls.GameManager;
import dorsavia.games.pearls.SettingsStore;
import dorsavia.games.pearls.SoundManager;

final class RateButton extends org.anddev.andengine.d.f.d {
	public RateButton(final ExitScene caller, final float x, final org.anddev.andengine.opengl.c.d.b texture) {
		super(x, 370, texture);
		this.caller = caller;
	}
	
	final ExitScene caller;
	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(this.j_())
		{
			if(pSceneTouchEvent.g()) {
				SoundManager.getInstance().playSound("BUTTON_PRESS");
				
				try{
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.setData(Uri.parse("market://details?id=dorsavia.games.pearls"));
					
					// The flag is stored before startActivity, so it stays set even if the launch
					// throws.
					SettingsStore.putBoolean("gamerated", true);
					GameManager.getInstance().getActivity().startActivity(i);
				}catch(Exception e) {
					e.printStackTrace();
				}
				return true;
			} 
		}
		return false;
	}	
}
