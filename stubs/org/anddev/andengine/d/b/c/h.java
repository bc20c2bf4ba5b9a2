/* Stand-in for an obfuscated AndEngine particle modifier (org.anddev.andengine.d.b.c.h). */
package org.anddev.andengine.d.b.c;

public class h implements ParticleModifier {
}
