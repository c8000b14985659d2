/*
 * Keeps the continue button enabled only while the spinner's selected item is non-empty, checking
 * again on every selection.
 */
package nl.obbetix.custom.booking;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

final class SpinnerEnableSelectListener implements AdapterView.OnItemSelectedListener {
	final ReservationView owner;
	private final Spinner spinner;
	private final TextView continueButton;

	SpinnerEnableSelectListener(ReservationView owner, Spinner spinner, TextView continueButton) {
		this.owner = owner;
		this.spinner = spinner;
		this.continueButton = continueButton;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String selectedItem = spinner.getSelectedItem().toString();
		// matches("") is true only for an exact empty string, so text made only of spaces still
		// enables the button.
		if (selectedItem.matches("")) {
			continueButton.setEnabled(false);
		} else {
			continueButton.setEnabled(true);
		}

	}

	/**
	 * When nothing is selected the button keeps whatever state it had.
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
	}

}
