/*
 * Sprite at (0, 150) that plays the press sound and opens a Facebook page feed when the event's
 * g() and its own j_() both return true. It returns true only in that case.
 */
package dorsavia.games.pearls;

import android.content.Intent;
import android.net.Uri;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.d.b;

final class FacebookPageButton extends d {

	final SocialMenu owner;

	FacebookPageButton(SocialMenu owner, b texture) {
		
		super(0, 150, texture);
		this.owner = owner;
	}
	
	@Override
	public final boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		 if (pSceneTouchEvent.g() && j_()) {
			
			SoundManager.getInstance().playSound("BUTTON_PRESS"); 
			
			Intent i = new Intent (Intent.ACTION_VIEW); 
			i.setData (Uri.parse ("http://m.facebook.com/pages/ExampleStudio/100000000000000?v=feed"));
			GameManager.getInstance().getActivity().startActivity(i);
		 
			 return true;	
		 }

		 else  
             
             return false; 
	}

}
