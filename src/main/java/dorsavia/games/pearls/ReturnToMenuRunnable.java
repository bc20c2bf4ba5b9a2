package dorsavia.games.pearls;

/**
 * Switches the engine to the activity's game scene
 *
 */
final class ReturnToMenuRunnable implements Runnable {
	final MenuActionListener listener;
	
	ReturnToMenuRunnable(MenuActionListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		GameManager.getInstance().getScene().a(GameManager.getInstance().getActivity().gameScene);
	}
}
