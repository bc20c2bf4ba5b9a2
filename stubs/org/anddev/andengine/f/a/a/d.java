/* Stand-in for an obfuscated AndEngine ease function singleton (org.anddev.andengine.f.a.a.d); linear. */
package org.anddev.andengine.f.a.a;

public final class d implements Ease {

    private static final d INSTANCE = new d();

    private d() {
    }

    public static d a() {
        return INSTANCE;
    }

    @Override
    public float map(float progress) {
        return progress;
    }
}
