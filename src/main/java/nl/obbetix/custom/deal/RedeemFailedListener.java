/*
 * OK button of the dialog shown for a failed redeem. The DealHandler passed in is stored, while
 * the click itself works through DealCardView's static state.
 */
package nl.obbetix.custom.deal;

import android.content.DialogInterface;

/**
 * Returns to the first screen and re-runs isDealUsed after a failed item, like the success path
 * but without storing the key.
 */
final class RedeemFailedListener implements DialogInterface.OnClickListener {
    final DealHandler owner;

    RedeemFailedListener(DealHandler handler) {
        owner = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        // Child 0 is the first screen of the flipper.
        DealCardView.screenFlipper.setDisplayedChild(0);
        DealCardView.isDealUsed();
    }
}
