/*
 * Swaps in a BaseScene that needs no build step. GameManager.resetScene() runs first; then the
 * scene gets the engine, refreshes through start(), and is passed to the engine's d().a().
 */
package dorsavia.games.pearls;

import dorsavia.games.pearls.result.BaseScene;

/**
 * Like ShowSceneTask, but load() is never called and the scene is started before it is attached.
 */
final class ShowSceneNowTask implements Runnable {
	final GameManager manager;
	private final BaseScene scene;
	private final int slot;

	ShowSceneNowTask(GameManager manager, BaseScene scene) {
		this.manager = manager;
		this.scene = scene;
		this.slot = 0;
	}

	@Override
	public final void run() {
		GameManager.resetScene();

		try {
			// Because load() is never called, buildScene() never runs on this path. The scene must
			// already be loaded or need no build.
			scene.setEngine(GameManager.getInstance().getEngine());
			scene.start();
			GameManager.getInstance().getEngine().d().a(scene);
		} catch (Exception e) {
			// Failures are only printed; the runnable never throws.
			e.printStackTrace();
		}
	}
}
