/* Stand-in for the obfuscated AndEngine SoundManager (org.anddev.andengine.a.b.c). */
package org.anddev.andengine.a.b;

public class c {

    private volatile float masterVolume = 1;

    /**
     * maxStreams is ignored, unlike AndEngine.
     */
    public c(int maxStreams) {
    }

    public void a(float volume) {
        masterVolume = volume;
    }

    public float a() {
        return masterVolume;
    }
}
