package nl.obbetix.custom.planit;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerRoomListener implements AdapterView.OnItemSelectedListener{

	final PlanitView owner;
    
	private final CharSequence[] sequences;
    
    SpinnerRoomListener(PlanitView parent, CharSequence[] sequences) {
        this.owner = parent;
        this.sequences = sequences;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // position indexes sequences, so the array must list the same entries in the same order as
        // the spinner.
        PlanitView.appointment.getRoom().setName(sequences[position].toString());
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
