/*
 * Save button listener of PlanitView. All checking and sending happen in PlanitView; this class
 * only sets the order of the calls.
 */
package nl.obbetix.custom.planit;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {

	final PlanitView owner;
    
    SaveClickListener(PlanitView parent) {
        this.owner = parent;
    }

    @Override
    public final void onClick(View w) {
        // Saves only when checkInput passes; editing chooses between updating and creating.
        if(owner.checkInput()) {
            if(owner.editing)
                owner.saveChanges();
            else
                owner.saveNew();
        }
    }
}
