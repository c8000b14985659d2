package nl.obbetix.custom.planit;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerRoomListener implements AdapterView.OnItemSelectedListener{

	final PlanitView owner;
    
	private final CharSequence[] names;
    
    SpinnerRoomListener(PlanitView parent, CharSequence[] names) {
        this.owner = parent;
        this.names = names;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // position indexes names, so the array must list the same entries in the same order as
        // the spinner.
        PlanitView.appointment.getRoom().setName(names[position].toString());
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
