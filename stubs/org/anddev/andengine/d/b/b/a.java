/* Stand-in for an obfuscated AndEngine particle initializer (org.anddev.andengine.d.b.b.a). */
package org.anddev.andengine.d.b.b;

public class a implements ParticleInitializer {
}
