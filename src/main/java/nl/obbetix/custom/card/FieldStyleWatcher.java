/*
 * Mirrors ButtonStateWatcher from the code field's side. Typing a code locks the four
 * personal-data fields, and clearing it unlocks them.
 */
package nl.obbetix.custom.card;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.RelativeLayout;

import nl.obbetix.res.Constants;

/**
 * Each code edit restyles the code field's surrounding layout, all four personal fields and the
 * save button, reading the field directly rather than the text passed in.
 */
final class FieldStyleWatcher implements TextWatcher
{
    final CardWidget widget;

    private final RelativeLayout layout;
    private final Button button;

    FieldStyleWatcher(CardWidget cardWidget, RelativeLayout layout, Button saveButton)
    {
        this.widget = cardWidget;
        this.layout = layout;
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
        // With the code empty, the layout gets the code background, each personal field is enabled
        // with style 100, and saving is blocked until ButtonStateWatcher sees personal data.
        if (widget.codeField.getText().toString().equals("")) {
            layout.setBackgroundResource(Constants.codeLayoutBackground);
            widget.nameField.setEnabled(true);
            CardWidget.setFieldStyle(widget.nameField, 100);
            widget.surnameField.setEnabled(true);
            CardWidget.setFieldStyle(widget.surnameField, 100);
            widget.cityField.setEnabled(true);
            CardWidget.setFieldStyle(widget.cityField, 100);
            widget.emailField.setEnabled(true);
            CardWidget.setFieldStyle(widget.emailField, 100);
            // Saving is blocked here even if personal fields still hold text, until one of them
            // changes again.
            button.setEnabled(false);

            CardWidget.setFieldStyle(widget.codeField, 100);
        } else {
            // With a code present, the personal fields are disabled with style 50 and saving is
            // allowed, because a code alone is enough for SaveCardListener.
            layout.setBackgroundResource(Constants.fieldDisabled);
            widget.nameField.setEnabled(false);
            CardWidget.setFieldStyle(widget.nameField, 50);
            widget.surnameField.setEnabled(false);
            CardWidget.setFieldStyle(widget.surnameField, 50);
            widget.cityField.setEnabled(false);
            CardWidget.setFieldStyle(widget.cityField, 50);
            widget.emailField.setEnabled(false);
            CardWidget.setFieldStyle(widget.emailField, 50);
            button.setEnabled(true);
        }
    }
}
