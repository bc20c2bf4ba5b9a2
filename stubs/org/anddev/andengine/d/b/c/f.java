/* Stand-in for an obfuscated AndEngine particle modifier (org.anddev.andengine.d.b.c.f). */
package org.anddev.andengine.d.b.c;

public class f implements ParticleModifier {
}
