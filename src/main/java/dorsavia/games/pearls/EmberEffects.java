package dorsavia.games.pearls;

import org.anddev.andengine.d.b.a.c;
import org.anddev.andengine.d.b.b.a;
import org.anddev.andengine.d.b.b.e;
import org.anddev.andengine.d.b.c.f;
import org.anddev.andengine.opengl.c.d.b;

/**
 * Wraps the ember particle effect shown on the field
 *
 */
public final class EmberEffects {
	private static c emitter;
	private static org.anddev.andengine.d.b.b_2 particleSystem;
	private static b emberTexture;

	/**
	 * Builds the ember particle system
	 */
	public static void initEffects() {
		// emberTexture is read here, so loadTextures must run first.
		emitter = new c();
		particleSystem = new org.anddev.andengine.d.b.b_2(emitter, emberTexture);
		particleSystem.a(new e());
		particleSystem.a(new a());
		particleSystem.o();

		particleSystem.a(new org.anddev.andengine.d.b.b.g());

		particleSystem.a(new org.anddev.andengine.d.b.c.h());

		 particleSystem.a(new org.anddev.andengine.d.b.c.e(0.5f, 0.8f, 0.7f, 0.85f, 0.0f, 1.0f));
		 particleSystem.a(new org.anddev.andengine.d.b.c.e(0.7f, 0.85f, 0.75f, 0.75f, 2.0f, 4.0f));
		 particleSystem.a(new org.anddev.andengine.d.b.c.a(0.f, 0.3f, 0.f, 1.f));
		 particleSystem.a(new org.anddev.andengine.d.b.c.a(0.3f, 0.8f, 1.f, 3.f));

		particleSystem.a(new f());
	}

	/**
	 * Attach effects to given layer
	 */
	public static void attachTo(LimitedLayer emberLayer) {
		// initEffects must have run first, otherwise particleSystem is null.
		emberLayer.b(particleSystem);
	}

	/**
	 * Load textures for effects
	 */
	public static void loadTextures(org.anddev.andengine.opengl.c.a.a.a_2 textureSource, PearlsActivity theContext) {
		emberTexture = org.anddev.andengine.opengl.c.a.a.b.a(
				textureSource,
				theContext,
				"gfx/ani/ember.png", 0, 0);
	}

	/**
	 * Sets given emitter position
	 */
	public static void placeEmber(int emitterX, int emitterY) {
		// Grid cell to position: 60 units per cell plus a 30-unit offset, e.g. cell (2, 3) gives
		// (150, 210).
		emitter.a(emitterX * 60 + 30, emitterY * 60 + 30);
		// Set in scene
		particleSystem.c(true);
	}

	/**
	 * Hides effects module
	 */
	public static void hideEmber() {
		//Set out of scene
		particleSystem.c(false);
	}
}
