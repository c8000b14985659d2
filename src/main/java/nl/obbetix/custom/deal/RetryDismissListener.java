package nl.obbetix.custom.deal;

import android.content.DialogInterface;

/**
 * Returns to the first screen and re-runs isFavorite after a failed item, like the success path
 * but without storing the key.
 */
final class RetryDismissListener implements DialogInterface.OnClickListener {
    final DealHandler owner;

    RetryDismissListener(DealHandler handler) {
        owner = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        DealCardView.screenFlipper.setDisplayedChild(0);
        DealCardView.isFavorite();
    }
}
