package dorsavia.games.pearls;

import dorsavia.games.pearls.result.BaseScene;

/**
 * Like GameStartTask, but load() is never called and the scene is started before it is attached.
 */
final class LevelStartTask implements Runnable {
	final GameManager manager;
	private final BaseScene scene;
	private final int slot;

	LevelStartTask(GameManager manager, BaseScene scene) {
		this.manager = manager;
		this.scene = scene;
		this.slot = 0;
	}

	@Override
	public final void run() {
		GameManager.resetScene();

		try {
			scene.setCamera(GameManager.getInstance().getScene());
			scene.start();
			GameManager.getInstance().getScene().d().a(scene);
		} catch (Exception e) {
			// Failures are only printed; the runnable never throws.
			e.printStackTrace();
		}
	}
}
