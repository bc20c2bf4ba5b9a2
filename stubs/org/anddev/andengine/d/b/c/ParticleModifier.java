/* Stand-in for AndEngine's particle modifier type (never named by the project). */
package org.anddev.andengine.d.b.c;

public interface ParticleModifier {
}
