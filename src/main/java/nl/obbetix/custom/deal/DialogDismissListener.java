/*
 * Closes the dialog it is attached to and does nothing else.
 */
package nl.obbetix.custom.deal;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    final DealHandler owner;

    DialogDismissListener(DealHandler handler) {
        owner = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
