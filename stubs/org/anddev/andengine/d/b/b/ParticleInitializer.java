/* Stand-in for AndEngine's particle initializer type (never named by the project). */
package org.anddev.andengine.d.b.b;

public interface ParticleInitializer {
}
