/*
 * Keeps the code field and the save button in step with the four personal-data fields, which all
 * share this one watcher.
 */
package nl.obbetix.custom.card;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * While every personal field is empty, the code field stays usable and saving is blocked. Once any
 * field has text, the code field is locked and saving is allowed.
 */
final class ButtonStateWatcher implements TextWatcher
{
    final CardWidget widget;
    private final Button button;

    ButtonStateWatcher(CardWidget cardWidget, Button saveButton) {
        this.widget = cardWidget;
        this.button = saveButton;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The fields are read directly, so the text passed in is unused. An edit in any one field
        // re-checks all four.
        if (widget.nameField.getText().toString().equals("")
                && widget.surnameField.getText().toString().equals("")
                && widget.cityField.getText().toString().equals("")
                && widget.emailField.getText().toString().equals("")) {
            widget.codeField.setEnabled(true);
            // A value of 100 selects the enabled background, and 50 selects the disabled one.
            CardWidget.setFieldStyle(widget.codeField, 100);
            button.setEnabled(false);
        } else {
            widget.codeField.setEnabled(false);
            CardWidget.setFieldStyle(widget.codeField, 50);
            button.setEnabled(true);
        }
    }
}
