/* Stand-in for an obfuscated AndEngine ease function singleton (org.anddev.andengine.f.a.a.c); linear. */
package org.anddev.andengine.f.a.a;

public final class c implements Ease {

    private static final c INSTANCE = new c();

    private c() {
    }

    public static c a() {
        return INSTANCE;
    }

    @Override
    public float map(float progress) {
        return progress;
    }
}
