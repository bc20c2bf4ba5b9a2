/*
 * A sprite that opens a fixed web page in a view intent when touched, started through the activity
 * that MainMenuManager.loadMainMenu stores.
 */
package dorsavia.games.pearls;

import android.content.Intent;
import android.net.Uri;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.d.b;

final class AppWallButton extends d {

	AppWallButton(float pY, b pTextureRegion) {
		super(360, pY, pTextureRegion);
	}

	@Override
	public final boolean a(final org.anddev.andengine.e.a.a_2 pAreaTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		// The page opens only when f() is true; every event, opening or not, returns true.
		if (pAreaTouchEvent.f()) {
			
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID"));
			MainMenuManager.activity.startActivity(intent);
			
		}

		return true;

	}

}
