/*
 * Checks the eight contact fields of a guest form and, when all are filled, turns them into a
 * ProductInfo. If the check fails, every empty field gets a required-field error and the page
 * stays. If it passes, the info is added to the reservation and saved through OrderRepository with
 * the view's context. The summary is then shown, the view moves forward a page, and the status
 * view is disabled. Gender is taken from the owning view rather than from a field.
 */
package nl.obbetix.custom.booking;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import nl.obbetix.res.ResStrings;
import nl.obbetix.custom.checkout.model.ProductInfo;

final class SubmitFormClickListener implements View.OnClickListener {
	final ReservationView owner;
	private final EditText nameField;
	private final EditText surnameField;
	private final EditText emailField;
	private final EditText phoneField;
	private final EditText addressField;
	private final EditText cityField;
	private final EditText zipField;
	private final EditText countryField;
	private final TextView statusView;

	SubmitFormClickListener(ReservationView owner, EditText name, EditText surName, EditText email, EditText phone,
			EditText address, EditText city, EditText zip, EditText country, TextView status) {
		this.owner = owner;
		this.nameField = name;
		this.surnameField = surName;
		this.emailField = email;
		this.phoneField = phone;
		this.addressField = address;
		this.cityField = city;
		this.zipField = zip;
		this.countryField = country;
		this.statusView = status;
	}

	@Override
	public final void onClick(View v) {
		// Only exactly empty text fails this check; a field holding only spaces passes.
		if (nameField.getText().toString().equals("") || 
				surnameField.getText().toString().equals("") || 
				emailField.getText().toString().equals("") ||
				phoneField.getText().toString().equals("") || 
				addressField.getText().toString().equals("") ||
				cityField.getText().toString().equals("") || 
				zipField.getText().toString().equals("") || 
				countryField.getText().toString().equals("")) {

			// Each field is tested on its own, so one click marks every empty field at once, not
			// only the first.
			if (nameField.getText().toString().equals("")) {
				nameField.setError(owner.getResources().getString(ResStrings.FIELD_REQUIRED));
			}
			if (surnameField.getText().toString().equals("")) {
				surnameField.setError(owner.getResources().getString(ResStrings.FIELD_REQUIRED));
			}
			if (emailField.getText().toString().equals("")) {
				emailField.setError(owner.getResources().getString(ResStrings.FIELD_REQUIRED));
			}
			if (phoneField.getText().toString().equals("")) {
				phoneField.setError(owner.getResources().getString(ResStrings.FIELD_REQUIRED));
			}
			if (addressField.getText().toString().equals("")) {
				addressField.setError(owner.getResources().getString(ResStrings.FIELD_REQUIRED));
			}
			if (zipField.getText().toString().equals("")) {
				zipField.setError(owner.getResources().getString(ResStrings.FIELD_REQUIRED));
			}
			if (countryField.getText().toString().equals("")) {
				countryField.setError(owner.getResources().getString(ResStrings.FIELD_REQUIRED));
			}
			if (cityField.getText().toString().equals("")) {
				cityField.setError(owner.getResources().getString(ResStrings.FIELD_REQUIRED));
			}

		} else {
			Log.d("click", "hereee!!!");
			// Arguments go in the order name, surname, gender, email, phone, address, city, zip,
			// country. All of them except gender are strings, so swapping two of those would still
			// compile.
			ProductInfo product = new ProductInfo(nameField.getText().toString(), surnameField.getText().toString(),
					owner.gender, emailField.getText().toString(), phoneField.getText().toString(), addressField
							.getText().toString(), cityField.getText().toString(), zipField.getText().toString(),
					countryField.getText().toString());
			owner.reservation.addProduct(product);
			OrderRepository.saveProduct(owner.context, product);
			owner.showSummary(true);
			owner.showNextPage();
			// The status view is disabled only on success; a failed check leaves it as it was.
			statusView.setEnabled(false);
		}
	}

}
