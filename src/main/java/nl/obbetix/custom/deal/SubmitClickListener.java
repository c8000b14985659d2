/*
 * Sends the card form only when validateForm accepts it; a rejected form keeps its error dialog.
 */
package nl.obbetix.custom.deal;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (DealCardView.validateForm())
            DealCardView.submitForm();
    }
}
