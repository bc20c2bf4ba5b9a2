/* Stand-in for an obfuscated AndEngine particle modifier (org.anddev.andengine.d.b.c.e). */
package org.anddev.andengine.d.b.c;

public class e implements ParticleModifier {

    private final float[] values;

    public e(float fromA, float toA, float fromB, float toB, float fromTime, float toTime) {
        values = new float[] {fromA, toA, fromB, toB, fromTime, toTime};
    }
}
