package nl.obbetix.custom.booking;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

final class DayTimeStartSelectListener implements AdapterView.OnItemSelectedListener {
	final ReservationView owner;
	private final Spinner spinner;
	private final Spinner secondSpinner;
	private final TextView view;

	DayTimeStartSelectListener(ReservationView owner, Spinner typeSpinnerArrival, Spinner typeSpinnerDeparture, TextView v) {
		this.owner = owner;
		this.spinner = typeSpinnerArrival;
		this.secondSpinner = typeSpinnerDeparture;
		this.view = v;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Both spinners are read whichever one fired. The view is enabled only while both hold a
		// non-empty entry.
		String selectedItem = spinner.getSelectedItem().toString();
		String secondItem = secondSpinner.getSelectedItem().toString();
		if (selectedItem.matches("") || secondItem.matches("")) {
			this.view.setEnabled(false);
		} else {
			this.view.setEnabled(true);
		}

	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
	}

}
