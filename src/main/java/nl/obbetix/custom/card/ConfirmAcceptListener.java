/*
 * Handles the accept button of CardConfirmDialog: it dismisses the dialog and starts a
 * CardSaveTask for a list holding only the confirmed item. The voucher URL joins the activity's
 * base URL, the voucher path and the item's app as a query parameter, so CardFullActivity must
 * have been created first.
 */
package nl.obbetix.custom.card;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import nl.obbetix.res.ResStrings;
import nl.obbetix.custom.card.model.CardItem;
import nl.obbetix.custom.card.model.CardSaveTask;

/**
 * Closes the confirmation dialog and redeems the confirmed item, as the voucher button does.
 */
final class ConfirmAcceptListener implements DialogInterface.OnClickListener
{
	final CardConfirmDialog confirmDialog;
	private final CardItem currentCard;

	ConfirmAcceptListener(CardConfirmDialog confirmDialog, CardItem currentCard) {
		this.confirmDialog = confirmDialog;
		this.currentCard = currentCard;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Dismissed before the task starts, so the dialog is gone while the save runs.
		dialog.dismiss();
		List<CardItem> cards = new ArrayList<CardItem>();
		cards.add(currentCard);
		String url = CardFullActivity.baseUrl + CardFullActivity.instance.getString(ResStrings.voucherUrlPath) + "?app=" + currentCard.getApp();
		new CardSaveTask(CardFullActivity.instance, new ProgressCallback(), url, cards, false).execute();
	}
}
