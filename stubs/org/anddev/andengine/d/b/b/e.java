/* Stand-in for an obfuscated AndEngine particle initializer (org.anddev.andengine.d.b.b.e). */
package org.anddev.andengine.d.b.b;

public class e implements ParticleInitializer {
}
