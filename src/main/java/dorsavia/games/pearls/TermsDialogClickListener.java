/*
 * Handles the OK button of the terms notice dialog. Clicking it does nothing beyond the dialog's
 * own dismissal.
 */
package dorsavia.games.pearls;

import android.content.DialogInterface;

final class TermsDialogClickListener implements DialogInterface.OnClickListener {
	final TermsDialogTask task;

	TermsDialogClickListener(TermsDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		// do nothing
	}
}
