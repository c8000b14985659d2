package nl.obbetix.custom.planit;

import android.view.View;
import android.widget.AdapterView;

/**
 * Writes the chosen entry into the shared appointment's subject title. position indexes titles,
 * so the array must match the spinner's entries.
 */
final class SpinnerSubjectListener implements AdapterView.OnItemSelectedListener {

	final PlanitView owner;
    
	private final CharSequence[] titles;
    
    SpinnerSubjectListener(PlanitView parent, CharSequence[] titles) {
        this.owner = parent;
        this.titles = titles;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        PlanitView.appointment.getSubject().setTitle(titles[position].toString());
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
