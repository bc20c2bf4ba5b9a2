/*
 * Subclasses override buildScene and refreshScene. The private loaded flag makes load() call
 * buildScene at most once per instance.
 */
package dorsavia.games.pearls.result;

/**
 * Base of the overlay scenes. load() builds the scene once, start() refreshes it each time it is
 * shown.
 */
public abstract class BaseScene extends org.anddev.andengine.d.d.b {
	private boolean loaded = false;
	org.anddev.andengine.c.a_2 engine;

	public final void setEngine(org.anddev.andengine.c.a_2 engine) {
		this.engine = engine;
	}

	public final void load() {
		if (!loaded) {
			buildScene();
			// The flag is set only after buildScene returns, so if the build throws, the next
			// load() tries again.
			loaded = true;
		}
	}

	public final void start() {
		refreshScene();
	}

	public void buildScene() {
	}

	public void refreshScene() {
	}

	public void onUnloadScene() {
	}
}
