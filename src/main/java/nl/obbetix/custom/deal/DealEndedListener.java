/*
 * Connects the deal countdown to DealCardView; false is the flag passed to updateDealView when
 * time runs out.
 */
package nl.obbetix.custom.deal;

import nl.obbetix.base.controls.CountdownListener;

/**
 * When the countdown finishes, the main screen switches to the expired-deal look.
 */
final class DealEndedListener implements CountdownListener {
    @Override
    public void onFinish() {
        DealCardView.updateDealView(false);
    }
}
