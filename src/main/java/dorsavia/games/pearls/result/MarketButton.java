/*
 * Second rate control on the exit scene. On a touch that passes j_() and g(), it stores gamerated
 * as true and opens the game's store page with ACTION_VIEW. Unlike RateButton, it plays no sound
 * and sets no new-task flag.
 */
package dorsavia.games.pearls.result;

import android.content.Intent;
import android.net.Uri;

import org.anddev.andengine.e.a.a_2;

import dorsavia.games.pearls.GameManager;
import dorsavia.games.pearls.SettingsStore;

final class MarketButton extends org.anddev.andengine.d.f.d {
	public MarketButton(final ExitScene caller, final float x, final float y, org.anddev.andengine.opengl.c.d.b texture) {
		super(x, y, texture);
		this.caller = caller;
	}
	
	final ExitScene caller;
	@Override
	public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(this.j_())
		{
			if(pSceneTouchEvent.g()) {
				try{
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse("market://details?id=dorsavia.games.pearls"));
					
					// The flag is stored before the launch, so a failed startActivity still counts
					// as rated; the exception is only logged and the touch is still consumed.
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
