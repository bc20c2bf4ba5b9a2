/*
 * Sprite at (0, 90) that plays the press sound and opens a market search for the publisher's apps.
 * This happens only when the event's g() and its own j_() both return true.
 */
package dorsavia.games.pearls;

import android.content.Intent;
import android.net.Uri;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.d.b;

final class MarketButton extends d {

	final SocialMenu owner;
	
	MarketButton(SocialMenu owner, b texture) {
		
		super(0, 90, texture);
		this.owner = owner;
	}

	@Override
	public final boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		 if (pSceneTouchEvent.g () && j_()) {
			
			SoundManager.getInstance().playSound("BUTTON_PRESS"); 
			
			// If no app can handle the market URI, the exception is printed and the touch is still
			// reported as handled.
			try {
				
				Intent i = new Intent (Intent.ACTION_VIEW);
				i.setData (Uri.parse ("market://search?q=pub:\"ExampleStudio\""));
				GameManager.getInstance().getActivity().startActivity(i);
				
			} catch (Exception e) { e.printStackTrace(); }
			 
		 	return true;
		 }

		 else  
             
             return false; 
		 
	}

}
