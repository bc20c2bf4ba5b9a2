/*
 * Looks up both the engine and the activity through GameManager at run time, not at construction,
 * and passes the activity's gameScene to the engine's a().
 */
package dorsavia.games.pearls;

/**
 * Posted after choosing infinite mode, it shows the activity's gameScene.
 */
final class ShowInfiniteGameRunnable implements Runnable {
	final MenuActionListener listener;
	
	ShowInfiniteGameRunnable(MenuActionListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		GameManager.getInstance().getEngine().a(GameManager.getInstance().getActivity().gameScene);
	}
}
