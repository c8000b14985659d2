/*
 * Validates the entry form and stores the card. When the code field is blank, the checks run in
 * order: a stored photo file, then name, then city, then a valid email. The first failure sets a
 * message and focus, and is shown in a dialog.
 */
package nl.obbetix.custom.card;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import java.io.File;

import nl.obbetix.res.ResStrings;
import nl.obbetix.custom.card.model.CardFetchTask;
import nl.obbetix.custom.card.model.CardModel;

final class SaveCardListener implements View.OnClickListener
{
	final CardWidget widget;

	SaveCardListener(CardWidget cardWidget)
	{
		this.widget = cardWidget;
	}

	@Override
	public final void onClick(View v) {
		String msg = "";
		boolean check = true;
		final String dialogTitle = CardWidget.appContext.getString(ResStrings.validationTitle);

		// A non-blank code skips every check, so a code alone is enough to save.
		if (TextUtils.isEmpty(widget.codeField.getText().toString().trim())) {
			if(!new File(widget.prefs.getString("image", "")).exists()){
				msg = CardWidget.appContext.getString(ResStrings.errorNoImage);
				check = false;
			} else if (TextUtils.isEmpty(widget.nameField.getText().toString().trim())) {
				msg = CardWidget.appContext.getString(ResStrings.errorName);
				widget.nameField.requestFocus();
				check = false;
			} else if (TextUtils.isEmpty(widget.cityField.getText().toString().trim())) {
				msg = CardWidget.appContext.getString(ResStrings.errorCity);
				widget.cityField.requestFocus();
				check = false;
			} else {
				String email = widget.emailField.getText().toString().trim();
				// The email must match the platform's email-address pattern.
				if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
					msg = CardWidget.appContext.getString(ResStrings.errorEmail);
					widget.emailField.requestFocus();
					check = false;
				}
			}
		}

		if (check) {
            // Each form field is copied into a fresh model marked active and valid, which replaces
            // the shared card data.
            CardModel cardData = new CardModel();
            cardData.setAppName(CardWidget.appName);
            cardData.setName(this.widget.nameField.getText().toString());
            cardData.setSurname(this.widget.surnameField.getText().toString());
            cardData.setCity(this.widget.cityField.getText().toString());
            cardData.setEmail(this.widget.emailField.getText().toString());
            cardData.setCode(this.widget.codeField.getText().toString());
            cardData.setImage(widget.prefs.getString("image", ""));
            cardData.setActive(Boolean.valueOf(true));
            cardData.setValid(Boolean.valueOf(true));
            CardWidget.cardData = cardData;
			// With no card id, the card screen is shown locally at index 1. Otherwise the card is
			// sent with the loading indicator shown, for example to the card path followed by
			// "?app=" and the app name.
			if (CardWidget.getCardData().getCardId().equals("")) {
				if (!CardWidget.screenShown) CardWidget.showCardScreen();
				CardWidget.updateCardViews();
				CardWidget.screenFlipper.setDisplayedChild(1);
			} else {
				CardWidget.setLoading(true);
				String url = CardWidget.baseUrl + CardWidget.appContext.getString(ResStrings.cardUrlPath) + "?app=" + CardWidget.cardData.getAppName();
				new CardFetchTask(CardWidget.appContext, new ProgressCallback(), url, CardWidget.cardData).execute();
			}
		} else {
			// The dialog is not cancelable, and OK only dismisses it, leaving the form as it was.
			new AlertDialog.Builder(CardWidget.appContext).setTitle(dialogTitle).setMessage(msg).setCancelable(false).setPositiveButton("OK", new DismissDialogListener(this.widget)).show();
		}
	}
}
