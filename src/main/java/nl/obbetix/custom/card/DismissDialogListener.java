/*
 * Closes the validation dialog whichever button is pressed.
 */
package nl.obbetix.custom.card;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener
{
	final CardWidget widget;

	DismissDialogListener(CardWidget cardWidget) {
		this.widget = cardWidget;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
