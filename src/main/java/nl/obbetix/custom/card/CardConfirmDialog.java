/*
 * Shows a yes/no confirmation for a card item on top of the full-screen card activity.
 */
package nl.obbetix.custom.card;

import android.app.AlertDialog;

import nl.obbetix.res.ResStrings;
import nl.obbetix.custom.card.model.CardItem;

final class CardConfirmDialog implements DialogCallback
{
    private final String message;

    CardConfirmDialog(String message) {
        this.message = message;
    }

    @Override
    public final void confirm(final CardItem currentCard) {
        // The dialog is not cancelable, so the back key cannot close it and the user must pick a
        // button. OK passes the card item to ConfirmAcceptListener, and Cancel goes to
        // ConfirmCancelListener.
        new AlertDialog.Builder(CardFullActivity.instance).setTitle(CardFullActivity.instance.getApplicationContext().getString(ResStrings.confirmTitle)).setMessage(message).setCancelable(false).setNegativeButton(CardFullActivity.instance.getApplicationContext().getString(ResStrings.confirmCancel), new ConfirmCancelListener(this)).setPositiveButton(CardFullActivity.instance.getApplicationContext().getString(ResStrings.confirmOk), new ConfirmAcceptListener(this, currentCard)).show();
    }
}
