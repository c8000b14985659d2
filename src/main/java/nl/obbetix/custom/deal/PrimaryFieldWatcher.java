/*
 * Keeps the card number and the contact fields mutually exclusive. Typing a card number disables
 * and greys first name, last name, city and email, and enables submit. Clearing it re-enables and
 * restyles those four fields and disables submit. FormTextWatcher does the same from the contact
 * fields' side.
 */
package nl.obbetix.custom.deal;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

final class PrimaryFieldWatcher implements TextWatcher {

    private final Button button;

    PrimaryFieldWatcher(Button button) {
        this.button = button;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {

        // Compares untrimmed text, so a card number made only of spaces still locks the contact
        // fields and enables submit, yet validateForm trims it and treats it as blank.
        if (DealCardView.cardNumberField.getText().toString()
                .equals("")) {

            DealCardView.firstNameField.setEnabled(true);
            DealCardView.setFieldStyle(DealCardView.firstNameField, 100);

            DealCardView.lastNameField.setEnabled(true);
            DealCardView.setFieldStyle(DealCardView.lastNameField, 100);

            DealCardView.cityField.setEnabled(true);
            DealCardView.setFieldStyle(DealCardView.cityField, 100);

            DealCardView.emailField.setEnabled(true);
            DealCardView.setFieldStyle(DealCardView.emailField, 100);

            button.setEnabled(false);
            DealCardView.setFieldStyle(DealCardView.cardNumberField, 100);

        } else {

            DealCardView.firstNameField.setEnabled(false);
            DealCardView.setFieldStyle(DealCardView.firstNameField, 50);

            DealCardView.lastNameField.setEnabled(false);
            DealCardView.setFieldStyle(DealCardView.lastNameField, 50);

            DealCardView.cityField.setEnabled(false);
            DealCardView.setFieldStyle(DealCardView.cityField, 50);

            DealCardView.emailField.setEnabled(false);
            DealCardView.setFieldStyle(DealCardView.emailField, 50);

            // A non-blank card number passes validateForm without any other field.
            button.setEnabled(true);

        }
    }
}
