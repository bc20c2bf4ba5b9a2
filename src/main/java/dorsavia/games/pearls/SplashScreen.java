/*
 * Splash activity that supplies its base class with portrait orientation, the splash image from
 * gfx/screens/splash.png, and PearlsActivity as the activity that follows. On pause it applies
 * fade animations to the transition away from the splash.
 */
package dorsavia.games.pearls;

import org.anddev.andengine.c.c.b;
import org.anddev.andengine.opengl.c.a.a.a.a;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class SplashScreen extends BaseSplashActivity {
   private final int duration = 4;
   private final Class nextActivity = PearlsActivity.class;
   private final b orientation = b.PORTRAIT;

   private final String splashImagePath = "gfx/screens/splash.png";

   public SplashScreen() {
   }

   @Override
   public final void d() {
      super.d();
   }

   @Override
   protected final b j() {
      return this.orientation;
   }

   @Override
   protected final org.anddev.andengine.opengl.c.a.a.a.b k() {
      a splash = new a(this, this.splashImagePath);
      return splash;
   }

   @Override
   protected final Class l() {
      return this.nextActivity;
   }

   @Override
   protected void onPause() {
      super.onPause();
      // Chooses the fade_in and fade_out animations for the activity transition in progress when
      // this screen pauses.
      overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
   }
}
