/*
 * Handles taps on the favorite button and chooses a path by whether a CardWidget instance exists.
 * Without one, an unused deal opens the detail screen: the screen is built once, refilled from
 * currentDeal and then flipped to. With one, an unused deal with an active card calls
 * CardWidget.refreshScreen(false) and shows the loading indicator. When there is no active card,
 * refreshScreen(true) runs with the indicator whether or not the deal was used.
 */
package nl.obbetix.custom.deal;

import android.app.AlertDialog;
import android.view.View;

import nl.obbetix.R;
import nl.obbetix.base.LoadingIndicator;
import nl.obbetix.custom.card.CardWidget;

/**
 * A deal already used (isDealUsed) only shows a dialog.
 */
final class DealButtonListener implements View.OnClickListener {

    final DealCardView owner;

    DealButtonListener(DealCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        if (CardWidget.getInstance() == null) {
            if (!DealCardView.isDealUsed()) {
                // showDetailScreen appends a new child to the flipper, so detailLoaded keeps that
                // screen from being added twice.
                if (!DealCardView.detailLoaded) {
                    DealCardView.showDetailScreen();
                }

                // Refilled on every tap, so the screen matches the current deal even when it was
                // built earlier.
                DealCardView.fillDetailScreen();
                // Moves from the main screen to the detail screen, which is the next child.
                DealCardView.showNextScreen();
            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(DealCardView.context);
                builder.setTitle("");
                builder.setMessage(DealCardView.context.getString(R.string.deal_already_used))
                        .setCancelable(true)
                        .setPositiveButton("Ok", new NoOpDialogListener(this));
                AlertDialog alert = builder.create();
                alert.show();
            }
        } else {
            if (owner.hasActiveCard()) {
                if (!DealCardView.isDealUsed()) {
                    CardWidget.refreshScreen(false);
                    LoadingIndicator.show(CardWidget.getAppIndex());
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(DealCardView.context);
                    builder.setTitle("");
                    builder.setMessage(DealCardView.context.getString(R.string.deal_already_used))
                            .setCancelable(true)
                            .setPositiveButton("Ok", new NoOpDialogListener(this));
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            } else {
                CardWidget.refreshScreen(true);
                LoadingIndicator.show(CardWidget.getAppIndex());
            }
        }
    }
}
