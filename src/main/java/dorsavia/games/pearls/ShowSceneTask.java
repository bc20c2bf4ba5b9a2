/*
 * Shows a BaseScene and builds it on first use. BaseScene's loaded flag lets load() build only
 * once, so posting the same scene again skips buildScene() but still calls refreshScene() through
 * start().
 */
package dorsavia.games.pearls;

import android.os.Bundle;

import dorsavia.games.pearls.result.BaseScene;

/**
 * Replaces the current scene with the given one: reset, engine, load, attach and start, in that
 * order.
 */
final class ShowSceneTask implements Runnable {
	final GameManager manager;
	private final BaseScene scene;
	private final Bundle bundle;

	ShowSceneTask(GameManager manager, BaseScene scene) {
		this.manager = manager;
		this.scene = scene;
		this.bundle = null;
	}

	@Override
	public final void run() {
		GameManager.resetScene();

		try {
			scene.setEngine(GameManager.getInstance().getEngine());
			scene.load();
			GameManager.getInstance().getEngine().d().a(scene);
			// start() comes after the engine's d().a() call, so refreshScene() runs on a scene
			// already passed to the engine.
			scene.start();
		} catch (Exception e) {
			// Failures are only printed, so the scene may be left half set up.
			e.printStackTrace();
		}
	}
}
