/* Stand-in for AndEngine's BaseSplashActivity: shows the splash image, then starts the follow-up activity after 2 s. */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import org.anddev.andengine.opengl.c.a.a.a.a;

public abstract class BaseSplashActivity extends Activity {

    /** Screen orientation. */
    protected abstract org.anddev.andengine.c.c.b j();

    /** The splash image source. */
    protected abstract org.anddev.andengine.opengl.c.a.a.a.b k();

    /** The activity started after the splash. */
    protected abstract Class<?> l();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(j() == org.anddev.andengine.c.c.b.PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Only asset sources work here, since other sources fail this cast; AndEngine's splash
        // accepts any texture source.
        a source = (a) k();
        ImageView splash = new ImageView(this);
        try (InputStream in = source.getContext().getAssets().open(source.getPath())) {
            splash.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        setContentView(splash);
        d();
    }

    /** onLoadComplete: moves on to the follow-up activity after 2 seconds. */
    public void d() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, l()));
            finish();
        }, 2000);
    }
}
