/* Stand-in for an obfuscated AndEngine particle modifier (org.anddev.andengine.d.b.c.a). */
package org.anddev.andengine.d.b.c;

public class a implements ParticleModifier {

    private final float[] values;

    public a(float from, float to, float fromTime, float toTime) {
        values = new float[] {from, to, fromTime, toTime};
    }
}
