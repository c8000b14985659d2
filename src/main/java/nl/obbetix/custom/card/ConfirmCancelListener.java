/*
 * Listener for the cancel button of CardConfirmDialog. A click only dismisses the dialog it is
 * handed, so DialogCallback.confirm is never reached through this button.
 */
package nl.obbetix.custom.card;

import android.content.DialogInterface;

/**
 * Closes the confirmation dialog without passing the card on.
 */
final class ConfirmCancelListener implements DialogInterface.OnClickListener
{
	final CardConfirmDialog confirmDialog;

	ConfirmCancelListener(CardConfirmDialog confirmDialog) {
		this.confirmDialog = confirmDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
