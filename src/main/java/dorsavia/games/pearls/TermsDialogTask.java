/*
 * Runnable that builds and shows a dialog saying the Scoreloop terms must be accepted. The dialog
 * cannot be cancelled, so it closes only through its OK button.
 */
package dorsavia.games.pearls;

import android.app.AlertDialog;

final class TermsDialogTask implements Runnable {
	final GameManager manager;

	TermsDialogTask(GameManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(
				manager.getActivity());
		alertbox
				.setMessage(
						"You must accept the terms in order to use Scoreloop.")
				.setCancelable(false)
				.setPositiveButton("OK", new TermsDialogClickListener(this));
		AlertDialog alert = alertbox.create();
		alert.show();
	}
}
