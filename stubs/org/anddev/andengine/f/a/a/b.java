/* Stand-in for an obfuscated AndEngine ease function singleton (org.anddev.andengine.f.a.a.b); linear. */
package org.anddev.andengine.f.a.a;

public final class b implements Ease {

    private static final b INSTANCE = new b();

    private b() {
    }

    public static b a() {
        return INSTANCE;
    }

    @Override
    public float map(float progress) {
        return progress;
    }
}
