/* Stand-in for an obfuscated AndEngine particle initializer (org.anddev.andengine.d.b.b.g). */
package org.anddev.andengine.d.b.b;

public class g implements ParticleInitializer {
}
