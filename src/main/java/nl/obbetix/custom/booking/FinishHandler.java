package nl.obbetix.custom.booking;

import android.os.Handler;
import android.os.Message;

/**
 * Receives the sort result and reaches the view through the RepositoryLoadHandler's owner.
 */
final class FinishHandler extends Handler {

    final RepositoryLoadHandler owner;

    FinishHandler(final RepositoryLoadHandler value) {
        owner = value;
    }

    @Override
    public final void handleMessage(final Message message) {

        // Only message 1 is handled: it fills the bar, and a non-null result also redraws the
        // categories and moves to the next page.
        if (message.what == 1) {

            owner.owner.progressBar.setProgress(owner.owner.progressBar.getMax());

            if (message.obj != null) {
                owner.owner.showAllCategories();
                owner.owner.showNextPage();
            }

            owner.owner.setProgressVisible(false);
        }
    }

}
