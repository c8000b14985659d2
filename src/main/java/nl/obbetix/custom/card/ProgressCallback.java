/*
 * Handler for the results of the card tasks. It first ends the loading state. It then either takes
 * a fetched card into CardWidget or records a redeemed deal in the widget's preferences. Failures
 * in both cases raise a modal error dialog with the message from the server or the exception.
 */
package nl.obbetix.custom.card;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import nl.obbetix.base.AppConfigReader;
import nl.obbetix.custom.card.model.CardItem;
import nl.obbetix.custom.card.model.CardModel;
import nl.obbetix.custom.deal.DealCardView;

/**
 * Handles the results of the card tasks on the UI thread: message 2 carries the CardModel of the
 * server, 3 the list of redeemed CardItems.
 */
final class ProgressCallback extends Handler
{
	@Override
	public void handleMessage(Message msg) {
		// This runs before the what check, so any message, even an unknown one, ends the loading
		// state.
		CardWidget.setLoading(false);

		if (msg.what == 2) {
			CardModel card = (CardModel) msg.obj;
			// A valid, unused card becomes the widget's card, is stored like the deal's card and
			// is shown on the card screen.
			if (card.isValid() && !card.isUsed()) {
				CardWidget.setCardData(card);
				AppConfigReader.save(CardWidget.appContext, "validCardModel", "validCardModel", card.serialize());
				if (!CardWidget.screenShown) CardWidget.showCardScreen();
				CardWidget.updateCardViews();
				CardWidget.screenFlipper.setDisplayedChild(1);
			} else showError(card.getMessage());
		} else if (msg.what == 3) {
			// Only the first item of the list is checked, and an empty list throws here.
			CardItem item = (CardItem) ((ArrayList) msg.obj).get(0);
			// The deal is marked as used and its voucher screen, the last child, is closed.
			if (item.isSuccess()) {
				CardWidget.prefsEditor.putBoolean(item.getKey(), true);
				CardWidget.prefsEditor.commit();
				// The last child is removed, then the new last child is shown: with 3 children,
				// index 2 is removed and index 1 is displayed.
				CardWidget.screenFlipper.removeViewAt(CardWidget.screenFlipper.getChildCount() - 1);
				CardWidget.screenFlipper.setDisplayedChild(CardWidget.screenFlipper.getChildCount() - 1);
				DealCardView.isDealUsed();
			} else showError(item.getMessage());
		}
	}

	/**
	 * The dialog is not cancelable, so the user must press OK, which goes to a
	 * DismissDialogListener made with the widget instance.
	 */
	private static void showError(String message) {
		new AlertDialog.Builder(CardWidget.appContext).setTitle("Error").setMessage(message).setCancelable(false).setPositiveButton("OK", new DismissDialogListener(CardWidget.getInstance())).show();
	}
}
