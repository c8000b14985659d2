/*
 * Watches first name, last name, city and email. While all four are empty, the card number field
 * is enabled and submit is disabled. Once any of them has text, the card number field is disabled
 * and greyed and submit is enabled; PrimaryFieldWatcher does the reverse from the card number
 * side.
 */
package nl.obbetix.custom.deal;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

final class FormTextWatcher implements TextWatcher {

    private final Button button;

    FormTextWatcher(Button button) {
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
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

        // Checks all four fields on each change, not only the edited one, and compares untrimmed
        // text, so a lone space counts as filled.
        if (DealCardView.firstNameField.getText().toString().equals("")
                && DealCardView.lastNameField
                .getText().toString().equals("")
                && DealCardView.cityField
                .getText().toString().equals("")
                && DealCardView.emailField
                .getText().toString()
                .equals("")) {

            DealCardView.cardNumberField.setEnabled(true);
            DealCardView.setFieldStyle(DealCardView.cardNumberField, 100);
            button.setEnabled(false);
        } else {

            DealCardView.cardNumberField.setEnabled(false);
            DealCardView.setFieldStyle(DealCardView.cardNumberField, 50);
            button.setEnabled(true);

        }
    }
}
