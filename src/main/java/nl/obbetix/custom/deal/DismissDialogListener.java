/*
 * Closes the form-error dialog that validateForm shows when OK is tapped.
 */
package nl.obbetix.custom.deal;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
