/*
 * Button handler that does nothing. An AlertDialog button click dismisses the dialog on its own,
 * so this button just closes the prompt.
 */
package nl.obbetix.custom.booking;

import android.content.DialogInterface;

final class NoopDialogClickListener implements DialogInterface.OnClickListener {
	final ProductItemClickListener parent;
	
	NoopDialogClickListener(ProductItemClickListener productClickListener) {
		this.parent = productClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
