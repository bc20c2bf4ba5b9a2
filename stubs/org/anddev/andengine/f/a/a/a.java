/* Stand-in for an obfuscated AndEngine ease function singleton (org.anddev.andengine.f.a.a.a); linear. */
package org.anddev.andengine.f.a.a;

public final class a implements Ease {

    private static final a INSTANCE = new a();

    private a() {
    }

    public static a a() {
        return INSTANCE;
    }

    @Override
    public float map(float progress) {
        return progress;
    }
}
