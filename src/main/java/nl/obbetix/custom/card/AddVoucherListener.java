/*
 * Adds the current deal as a voucher on the user's card when clicked. The click turns on the
 * loading indicator, builds a one-item list from the current deal and stored card, and hands it to
 * an asynchronous save task that reports through a ProgressCallback.
 */
package nl.obbetix.custom.card;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import nl.obbetix.res.ResStrings;
import nl.obbetix.custom.card.model.CardItem;
import nl.obbetix.custom.card.model.CardSaveTask;
import nl.obbetix.custom.deal.DealCardView;

final class AddVoucherListener implements View.OnClickListener
{
	@Override
	public final void onClick(View v) {
		CardWidget.setLoading(true);
		String url = CardWidget.baseUrl + CardWidget.appContext.getString(ResStrings.voucherUrlPath);

		List<CardItem> cards = new ArrayList<CardItem>();
		// Each click sends exactly one item with quantity "1" for the deal now shown by
		// DealCardView.
		CardItem currentCard = new CardItem();
		currentCard.setDealId(DealCardView.getCurrentDeal().getId());
		currentCard.setAppName(CardWidget.appName);
		currentCard.setQuantity("1");
		currentCard.setCardId(CardWidget.cardData.getCardId());
		cards.add(currentCard);

		new CardSaveTask(CardWidget.appContext, new ProgressCallback(), url + (new StringBuilder("?app=")).append(currentCard.getApp()).toString(), cards, false).execute(new String[0]);
	}
}
