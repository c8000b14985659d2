/*
 * Click listener for the time field. It holds PlanitView's one TimeSelector and reopens it on
 * every click at PlanitView.selectedTime, which starts at the constructor's minimum time.
 */
package nl.obbetix.custom.planit;

import android.graphics.Color;
import android.view.View;

import nl.obbetix.base.controls.TimeSelector;

final class ShowTimeSelectorClickListener implements View.OnClickListener {

	final PlanitView owner;
    
	private final TimeSelector timeSelector;
    
    ShowTimeSelectorClickListener(PlanitView parent, TimeSelector timeSelector) {
        this.owner = parent;
        this.timeSelector = timeSelector;
    }

    /**
     * Clears any earlier text colour on the time field, then opens the selector preset to the
     * shared selected time.
     */
    @Override
    public final void onClick(View w) {
        //Reset the text color before showing the selector.
        owner.timeField.setTextColor(Color.BLACK);
        timeSelector.show(PlanitView.selectedTime);
    }
}
