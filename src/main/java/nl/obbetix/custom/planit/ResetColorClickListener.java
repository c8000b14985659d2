package nl.obbetix.custom.planit;

import android.graphics.Color;
import android.view.View;

import nl.obbetix.base.controls.TimeSelector;

final class ResetColorClickListener implements View.OnClickListener {

	final PlanitView owner;
    
	private final TimeSelector button;
    
    ResetColorClickListener(PlanitView parent, TimeSelector button) {
        this.owner = parent;
        this.button = button;
    }

    /**
     * Clears any earlier text colour on the time field, then opens the selector preset to the
     * shared selected time.
     */
    @Override
    public final void onClick(View w) {
        //Reset the text color before showing the selector.
        owner.timeField.setTextColor(Color.BLACK);
        button.show(PlanitView.selectedTime);
    }
}
