/* Stand-in for an obfuscated AndEngine ease function singleton (org.anddev.andengine.f.a.a.e); linear. */
package org.anddev.andengine.f.a.a;

public final class e implements Ease {

    private static final e INSTANCE = new e();

    private e() {
    }

    public static e a() {
        return INSTANCE;
    }

    @Override
    public float map(float progress) {
        return progress;
    }
}
