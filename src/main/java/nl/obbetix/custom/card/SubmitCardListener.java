/*
 * Sends the shared card data to the card endpoint while the loading indicator is shown.
 */
package nl.obbetix.custom.card;

import android.view.View;

import nl.obbetix.res.ResStrings;
import nl.obbetix.custom.card.model.CardFetchTask;

final class SubmitCardListener implements View.OnClickListener
{
	@Override
	public final void onClick(View v) {
		CardWidget.setLoading(true);
		// The URL is the base URL plus the card path resource, then "?app=" and the card's app
		// name; for example, an app name of "shop" gives a URL ending in "?app=shop".
		String url = CardWidget.baseUrl + CardWidget.appContext.getString(ResStrings.cardUrlPath) + "?app=" + CardWidget.cardData.getAppName();
		new CardFetchTask(CardWidget.appContext, new ProgressCallback(), url, CardWidget.cardData).execute();
	}
}
