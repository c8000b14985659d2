/*
 * Callback that receives the card the user confirmed in a dialog.
 */
package nl.obbetix.custom.card;

import nl.obbetix.custom.card.model.CardItem;

interface DialogCallback
{
	void confirm(CardItem currentCard);
}
