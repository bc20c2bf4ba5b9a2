/*
 * Sprite at (0, 30) that opens a Facebook profile on touch, but only while the owning SocialMenu's
 * slideButton is selected. It prefers the Facebook app and falls back to the web page.
 */
package dorsavia.games.pearls;

import android.content.Intent;
import android.net.Uri;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.d.b;

final class FacebookButton extends d {

	final SocialMenu owner;
	
	FacebookButton(SocialMenu owner, b texture) {
		
		super(0, 30, texture);
		this.owner = owner;
	}
	
	@Override
	public final boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if (pSceneTouchEvent.g() ) {
			
			// Unlike the other SocialMenu buttons, this one checks owner.slideButton.selected
			// rather than j_(). When that is false, the touch is reported as unhandled.
			if(owner.slideButton.selected) { 		 
				
				SoundManager.getInstance().playSound("BUTTON_PRESS");
			
				// Any failure in startActivity, such as no app handling the URI, is printed, and
				// the touch still counts as handled.
				try {
					
					Intent i;
					
					// getPackageInfo throws when the package is absent, so the inner catch
					// switches the intent to the http address.
					try {
						
						// Open the Facebook app when it is installed, else the web page
						GameManager.getInstance().getActivity().getPackageManager().getPackageInfo("com.facebook.katana", 0);
						i = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/100000000000000"));
						
					} catch (Exception e) {
						
						i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/100000000000000"));
					}
					
					GameManager.getInstance().getActivity().startActivity(i);
					
				} catch (Exception e) {
					
					e.printStackTrace();
				}
				
				return true;
			}
		}
		
		return false;
	}
	
	
}
