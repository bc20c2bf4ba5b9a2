/*
 * Same body as ShowInfiniteGameRunnable: both modes end on the activity's single gameScene, which
 * is fetched through GameManager when run.
 */
package dorsavia.games.pearls;

/**
 * Switches the engine to the activity's game scene
 *
 */
final class ShowNormalGameRunnable implements Runnable {
	final MenuActionListener listener;
	
	ShowNormalGameRunnable(MenuActionListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		GameManager.getInstance().getEngine().a(GameManager.getInstance().getActivity().gameScene);
	}
}
