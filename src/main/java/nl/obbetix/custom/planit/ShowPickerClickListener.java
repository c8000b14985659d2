/*
 * Click handler that forwards every click on its view to the owning PlanitView's showPicker
 * method.
 */
package nl.obbetix.custom.planit;

import android.view.View;

final class ShowPickerClickListener implements View.OnClickListener {

	final PlanitView owner;
    
    ShowPickerClickListener(PlanitView parent) {
        this.owner = parent;
    }

    @Override
    public final void onClick(View view) {
        owner.showPicker();
    }
}
