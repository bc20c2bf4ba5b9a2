/* Stand-in for the obfuscated AndEngine ParticleSystem (org.anddev.andengine.d.b.b_2): an entity that spawns nothing. */
package org.anddev.andengine.d.b;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.b.b.ParticleInitializer;
import org.anddev.andengine.d.b.c.ParticleModifier;

/**
 * Spawns no particles and never uses its emitter, initializers or modifiers, unlike AndEngine's
 * ParticleSystem.
 */
public class b_2 extends org.anddev.andengine.d.a_2 {

    private final org.anddev.andengine.d.b.a.c emitter;
    private final org.anddev.andengine.opengl.c.d.b region;
    private final List<ParticleInitializer> initializers = new ArrayList<>();
    private final List<ParticleModifier> modifiers = new ArrayList<>();
    private boolean spawnEnabled;

    public b_2(org.anddev.andengine.d.b.a.c emitter, org.anddev.andengine.opengl.c.d.b region) {
        this.emitter = emitter;
        this.region = region;
    }

    public void a(ParticleInitializer initializer) {
        initializers.add(initializer);
    }

    public void a(ParticleModifier modifier) {
        modifiers.add(modifier);
    }

    public void o() {
    }

    public void c(boolean spawnEnabled) {
        this.spawnEnabled = spawnEnabled;
    }
}
