/*
 * Detail screen action: redeems the deal when cardModel has a card number, otherwise flips to the
 * card form, building it once and clearing its email on later visits.
 */
package nl.obbetix.custom.deal;

import android.view.View;

final class NextStepClickListener implements View.OnClickListener{

    @Override
    public void onClick(View v) {

        if (DealCardView.cardModel != null && !DealCardView.cardModel.getCardNumber().equals("")) {
            DealCardView.redeemDeal();
        } else {
            if (!DealCardView.formLoaded) {
                DealCardView.showFormScreen();
            } else {
                DealCardView.emailField.setText("");
            }
            DealCardView.showNextScreen();
        }
    }

}
