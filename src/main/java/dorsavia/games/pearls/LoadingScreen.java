/*
 * Abstract loading activity that builds the engine, loads the shared font and splash graphics, and
 * shows a logo scene and then a splash scene with animated "Loading..." text. The engine calls a()
 * first to create the engine on a 480 by 800 portrait camera, then b() to load textures and
 * publish engine and font through GameManager, then c() for the first scene. When the modifier
 * that showLoadingAnimation registers finishes, this class, acting as its own listener, calls
 * startNextScreen, which posts a LoadingCompleteTask. Subclasses supply loadResources,
 * createMainScene and onLoadingDone.
 */
package dorsavia.games.pearls;

import android.util.DisplayMetrics;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.c.c.e;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.f.a.f;
import org.anddev.andengine.opengl.b.a;
import org.anddev.andengine.opengl.c.d.b;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

import dorsavia.games.pearls.util.GameVersion;

public abstract class LoadingScreen extends LayoutGameActivity implements org.anddev.andengine.d.a.j {
   protected org.anddev.andengine.c.a_2 engine;
   protected org.anddev.andengine.c.a.a_2 camera;
   protected a font;
   private org.anddev.andengine.opengl.c.a.a.a_2 splashAtlas;
   private b splashRegion;
   private org.anddev.andengine.opengl.c.a.a.a_2 fontAtlas;
   private b logoRegion;
   private d splashSprite;
   private d logoSprite;

   org.anddev.andengine.d.g.b loadingText;
   protected boolean pendingStart  = true;
   private boolean logEnabled      = true;
   private String logTag           = "LoadingScreen";
   protected boolean loading       = true;
   
   protected abstract void loadResources();

   protected abstract org.anddev.andengine.d.d.b createMainScene();

   public abstract void onLoadingDone();

   /**
    * Listener callback that forwards to onLoadComplete, which does nothing unless a subclass
    * overrides it.
    */
   @Override
   public final void a(Object data) {
	   onLoadComplete();
   }   
   
   @Override
   public final void a(f modifier, Object data) {
      startNextScreen();
   }

   public void onLoadComplete() {
   }
   
   public final void startNextScreen() {
	   // Posted through the activity's a(...) in the same way GameManager posts its scene tasks.
	   a(new LoadingCompleteTask(this));
   }

   @Override
   public void d() {
   }

   @Override
   public org.anddev.andengine.c.a_2 a() {
	   loading = true;
	   // Scene coordinates use this fixed 480 by 800 space, while the real display size from
	   // DisplayMetrics goes into the engine options separately; the logo centring in b()
	   // hard-codes the same 480 and 800.
	   camera = new org.anddev.andengine.c.a.a_2(480.0f, 800.0f);
	   DisplayMetrics dm = getResources().getDisplayMetrics();
	   
	   GameVersion.activity = this;
	   
	   org.anddev.andengine.c.c.a_2 engineOptions = new org.anddev.andengine.c.c.a_2(org.anddev.andengine.c.c.b.PORTRAIT,
			   new org.anddev.andengine.c.c.a.c(dm.widthPixels, dm.heightPixels), camera);
	   engineOptions.a(e.SCREEN_ON);
	   engineOptions.a().a();
	   engineOptions.b().b();
      engineOptions.i();
	   engine = new org.anddev.andengine.c.d(engineOptions);
	   engine.k();
	   return engine;
   }

   @Override
   public void b() {
	   if(logEnabled)
	   {
		   String message = logTag;
	   }
	   
	   // Stored before anything else, because GameManager.resetScene dereferences the engine
	   // without a null check.
	   GameManager.getInstance().setEngine(engine);
	   splashAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512, org.anddev.andengine.opengl.c.f.f);
	   splashRegion = org.anddev.andengine.opengl.c.a.a.b.a(splashAtlas, this, "gfx/screens/splash.png", 0, 0);
	   logoRegion = org.anddev.andengine.opengl.c.a.a.b.a(splashAtlas, this, "gfx/screens/xantgames.png", 0, 142);

	   org.anddev.andengine.opengl.b.b.a("font/");
	   fontAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512, org.anddev.andengine.opengl.c.f.f);
	   org.anddev.andengine.opengl.c.a.a.b.a(fontAtlas, this, "gfx/empty/empty_512_512.png", 0, 0);
	   font = org.anddev.andengine.opengl.b.b.a(fontAtlas, this, "slugfest.ttf", 42.0f, -1);
	   // Both atlases and the font are handed to the engine here; every region and sprite built
	   // below depends on these loads.
	   engine.i().a(splashAtlas, fontAtlas);
	   engine.j().a(font);
	   // Published so other screens can reach the same font through GameManager.getFont.
	   GameManager.getInstance().setFont(font);
	   splashSprite = new d(58.0f, 240.0f, splashRegion);
	   loadingText = new org.anddev.andengine.d.g.b(70.0f, 500.0f, font, "Loading...");
	   loadingText.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	   // Centred from the camera size: with logoRegion.b() at 200, x = (480 - 200) / 2 = 140, and
	   // y is worked out the same way from c() against 800.
	   float logoX = (480 - logoRegion.b()) / 2;
	   float logoY = (800 - logoRegion.c()) / 2;
	   logoSprite = new d(logoX, logoY, logoRegion);
   }

   public final void showLoadingAnimation() {
	   org.anddev.andengine.d.d.b entityScene = new org.anddev.andengine.d.d.b();

	   org.anddev.andengine.d.a.v modifier = new org.anddev.andengine.d.a.v(
			   new org.anddev.andengine.d.a.a(0.75f, 1.0f, 0.25f),
			   new org.anddev.andengine.d.a.a(0.75f, 0.25f, 1.0f));
	   loadingText.a(new org.anddev.andengine.d.a.k(modifier));
	   entityScene.b(splashSprite);
	   entityScene.b(loadingText);
	   engine.a(entityScene);
	   // Passes this activity as the listener, so this class's a(f, Object) runs startNextScreen.
	   entityScene.a(new org.anddev.andengine.d.a.b(0.1f, this));
   }

   @Override
   public org.anddev.andengine.d.d.b c() {
	   if(logEnabled)
	   {
		   String message = logTag;
	   }
	   
	   org.anddev.andengine.d.d.b layer = new org.anddev.andengine.d.d.b();
	   layer.b(logoSprite);
	   // The logo scene receives a LoadingCallback bound to this activity together with 3.0f.
	   layer.a(new org.anddev.andengine.c.b.c.b(3.0f, new LoadingCallback(this)));
	   return layer;
   }
}
