/*
 * Reacts to load-stage messages for the owning ReservationView. When the options are loaded it
 * strips zero-amount arrangements from the static option list in OrderRepository, reached through
 * owner.reservation, and only then starts the SortTask, so the sort sees the trimmed list.
 * Progress steps and the final hide act on the view's bar directly.
 */
package nl.obbetix.custom.booking;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import nl.obbetix.custom.checkout.model.ProductOption;
import nl.obbetix.custom.checkout.task.SortTask;

/**
 * Handles load-stage messages for the owning view: 1 means the options are loaded, 2 means one
 * progress step, and any other value hides the progress bar.
 */
final class RepositoryLoadHandler extends Handler {

    final ReservationView owner;

    RepositoryLoadHandler(final ReservationView value) {
        // The view whose reservation, progress bar and visibility this handler changes.
        owner = value;
    }

    @Override
    public final void handleMessage(final Message message) {
        if (message.what == 1) {
            // A null payload on message 1 strips no options and starts no sort.
            if (message.obj != null) {
                // The bound is re-read on every pass, so removals in one pass shorten the loop.
                for (int productIndex = 0; productIndex < owner.reservation.getProductOptions()
                        .size(); productIndex++) {
                    final ArrayList list = owner.reservation.getProductOptions();
                    // The list is walked from the end, so removing an entry never shifts one still
                    // to be checked.
                    if (list != null) {
                        // drop options whose value is zero
                        for (int index = list.size() - 1; index >= 0; index--) {
                            // An option with no amount is never removed.
                            if (((ProductOption) list.get(index)).getAmount() != null) {
                                // Only the exact strings "0.00" and "00.00" count as zero; "0" or
                                // "0,00" stay.
                                if (((ProductOption) list.get(index)).getAmount().equals("0.00")) {
                                    owner.reservation.getProductOptions().remove(index);
                                } else if (((ProductOption) list.get(index)).getAmount().equals("00.00")) {
                                    owner.reservation.getProductOptions().remove(index);
                                }
                            }
                        }
                    }
                }
                // The sort reports to FinishHandler, which completes the bar and refreshes the
                // view.
                final FinishHandler finishHandler = new FinishHandler(this);
                final SortTask sortTask = new SortTask(finishHandler);
                sortTask.execute();
            }
        } else if (message.what == 2) {
            // Each step adds 1, unlike the 10 per message in ProductsLoadedHandler.
            owner.progressBar.setProgress(owner.progressBar.getProgress() + 1);
        } else {
            // Any code other than 1 or 2, including 0, hides the bar.
            owner.setProgressVisible(false);
        }
    }

}
