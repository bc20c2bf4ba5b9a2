/* Stand-in for the obfuscated AndEngine Engine (org.anddev.andengine.c.a_2): an update loop on its own thread, no drawing. */
package org.anddev.andengine.c;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.b.FontManager;
import org.anddev.andengine.opengl.c.TextureManager;

public class a_2 {

    /** Multiplies the real elapsed time of each update (tests raise it to speed the game up). */
    public static float timeScale = 1;

    private final org.anddev.andengine.c.c.a_2 options;
    private final List<Runnable> queue = new ArrayList<>();
    private final org.anddev.andengine.a.b.c soundManager = new org.anddev.andengine.a.b.c(10);
    private final TextureManager textureManager = new TextureManager();
    private final FontManager fontManager = new FontManager();
    private volatile org.anddev.andengine.d.d.b scene;
    private volatile Thread thread;

    public a_2(org.anddev.andengine.c.c.a_2 options) {
        this.options = options;
    }

    public boolean a() {
        return thread != null;
    }

    public void b() {
        Thread updateThread = new Thread(this::run, "UpdateThread");
        updateThread.setDaemon(true);
        thread = updateThread;
        updateThread.start();
    }

    public void l() {
        thread = null;
    }

    public void k() {
    }

    public org.anddev.andengine.d.d.b d() {
        return scene;
    }

    public void a(org.anddev.andengine.d.d.b scene) {
        this.scene = scene;
    }

    public org.anddev.andengine.a.b.c g() {
        return soundManager;
    }

    public TextureManager i() {
        return textureManager;
    }

    public FontManager j() {
        return fontManager;
    }

    public org.anddev.andengine.c.a.a_2 getCamera() {
        return options.getCamera();
    }

    public void runOnUpdateThread(Runnable runnable) {
        synchronized (queue) {
            queue.add(runnable);
        }
    }

    public void onTouch(org.anddev.andengine.e.a.a_2 event) {
        runOnUpdateThread(() -> {
            org.anddev.andengine.d.d.b current = scene;
            if (current != null) {
                current.onSceneTouchEvent(event);
            }
        });
    }

    private void run() {
        long last = System.nanoTime();
        while (thread == Thread.currentThread()) {
            try {
                // Each pass sleeps 15 ms, runs the queued jobs, then updates the scene; unlike
                // AndEngine, nothing is ever drawn.
                Thread.sleep(15);
            } catch (InterruptedException e) {
                return;
            }
            long now = System.nanoTime();
            float dt = (now - last) / 1e9f * timeScale;
            last = now;
            synchronized (this) {
                List<Runnable> jobs;
                synchronized (queue) {
                    jobs = new ArrayList<>(queue);
                    queue.clear();
                }
                for (Runnable job : jobs) {
                    job.run();
                }
                org.anddev.andengine.d.d.b current = scene;
                if (current != null) {
                    current.onUpdate(dt);
                }
            }
        }
    }
}
