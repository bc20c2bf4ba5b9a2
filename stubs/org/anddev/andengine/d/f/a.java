/* Stand-in for the obfuscated AndEngine AnimatedSprite (org.anddev.andengine.d.f.a): a tiled sprite. */
package org.anddev.andengine.d.f;

import org.anddev.andengine.d.Shape;
import org.anddev.andengine.opengl.c.d.c;

public class a extends Shape {

    private final int tileCount;
    private volatile int currentTileIndex;
    private long[] durations;
    private int[] frames;
    private int loopsLeft;
    private int frame;
    private float frameElapsedMs;
    private boolean animating;

    public a(float x, float y, c region) {
        super(x, y, (float) region.b() / region.getTileCount(), region.c());
        tileCount = region.getTileCount();
    }

    public void a(int tileIndex) {
        currentTileIndex = tileIndex;
    }

    public int getCurrentTileIndex() {
        return currentTileIndex;
    }

    /** loopCount -1 loops forever, 0 plays once, n plays n + 1 times. */
    public void a(long[] durations, int[] frames, int loopCount) {
        this.durations = durations;
        this.frames = frames;
        loopsLeft = loopCount;
        frame = 0;
        frameElapsedMs = 0;
        animating = true;
        currentTileIndex = frames[0];
    }

    public void o() {
        animating = false;
    }

    public void p() {
        long[] allDurations = new long[tileCount];
        int[] allFrames = new int[tileCount];
        for (int n = 0; n < tileCount; n++) {
            // This stub plays every tile at a fixed 100 ms each and loops forever.
            allDurations[n] = 100;
            allFrames[n] = n;
        }
        a(allDurations, allFrames, -1);
    }

    @Override
    protected void e(float dt) {
        super.e(dt);
        if (!animating) {
            return;
        }
        frameElapsedMs += dt * 1000;
        while (animating && frameElapsedMs >= durations[frame]) {
            frameElapsedMs -= durations[frame];
            if (frame + 1 < frames.length) {
                frame++;
            } else if (loopsLeft == 0) {
                // Playback just stops, since this stub has no animation listener to tell.
                animating = false;
            } else {
                if (loopsLeft > 0) {
                    loopsLeft--;
                }
                frame = 0;
            }
            currentTileIndex = frames[frame];
        }
    }
}
