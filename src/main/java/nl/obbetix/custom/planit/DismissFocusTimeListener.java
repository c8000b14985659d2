/*
 * Dialog button handler that closes the dialog and then moves input focus back to the owning
 * PlanitView's time field.
 */
package nl.obbetix.custom.planit;

import android.content.DialogInterface;

final class DismissFocusTimeListener implements DialogInterface.OnClickListener {
	final PlanitView owner;
    
    DismissFocusTimeListener(PlanitView parent) {
        this.owner = parent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        owner.timeField.requestFocus();
    }
}
