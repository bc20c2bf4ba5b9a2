/* Stand-in for AndEngine's LayoutGameActivity: runs the game's load hooks and shows the "main" layout with its render view. */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.anddev.andengine.c.a_2;
import org.anddev.andengine.opengl.c.TextureManager;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class LayoutGameActivity extends Activity {

    protected boolean isGameRunning;
    protected boolean hasWindowFocus;
    private a_2 engine;

    /** onLoadEngine */
    public abstract a_2 a();

    /** onLoadResources */
    public abstract void b();

    /** onLoadScene */
    public abstract org.anddev.andengine.d.d.b c();

    /** onLoadComplete */
    public abstract void d();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        // The layout and view names are fixed here, while AndEngine's LayoutGameActivity asks the
        // subclass for both ids.
        setContentView(getResources().getIdentifier("main", "layout", getPackageName()));
        engine = a();
        RenderSurfaceView renderView = findViewById(getResources().getIdentifier("renderView", "id", getPackageName()));
        renderView.setEngine(engine);
        // Resources and scene load during onCreate, whereas AndEngine's game activity waits for
        // the first resume with window focus.
        onLoadResources();
        engine.a(onLoadScene());
        d();
        isGameRunning = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        applySoundSettings();
        resumeGame();
    }

    protected void initialize() {
    }

    public void onLoadResources() {
        b();
    }

    public org.anddev.andengine.d.d.b onLoadScene() {
        return c();
    }

    public a_2 getScene() {
        return engine;
    }

    public void applySoundSettings() {
    }

    protected void resumeGame() {
        if (!engine.a()) {
            engine.b();
        }
    }

    /** runOnUpdateThread */
    public void a(Runnable runnable) {
        engine.runOnUpdateThread(runnable);
    }

    public a_2 e() {
        return engine;
    }

    public TextureManager f() {
        return engine.i();
    }
}
