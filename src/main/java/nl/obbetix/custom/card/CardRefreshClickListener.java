/*
 * Refreshes the full-screen card on click, first creating the card screen if it has not been shown
 * yet.
 */
package nl.obbetix.custom.card;

import android.view.View;

final class CardRefreshClickListener implements View.OnClickListener
{
    final CardFullActivity activity;

    CardRefreshClickListener(CardFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view)
    {
        // The screen must exist before its views can be updated, so it is created first.
        if (!CardFullActivity.screenShown) activity.showCardScreen();
        CardFullActivity.updateCardViews();
        CardFullActivity.displayCard();
    }
}
