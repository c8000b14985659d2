/*
 * Gives the used-deal dialog an OK button that runs nothing; AlertDialog closes itself when a
 * button is tapped.
 */
package nl.obbetix.custom.deal;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    final DealButtonListener parentListener;

    NoOpDialogListener(DealButtonListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
