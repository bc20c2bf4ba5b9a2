/* Stand-in for the obfuscated AndEngine Sound (org.anddev.andengine.a.b.a): plays nothing, counts plays. */
package org.anddev.andengine.a.b;

public class a {

    private final c manager;
    private int playCount;

    a(c manager) {
        this.manager = manager;
    }

    public void e() {
        // Nothing is played, unlike AndEngine; only the count rises, and only above zero volume.
        if (manager.a() > 0) {
            playCount++;
        }
    }

    public int getPlayCount() {
        return playCount;
    }
}
