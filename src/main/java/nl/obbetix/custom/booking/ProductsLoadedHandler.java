/*
 * Applies loading results posted from background work to the owning ReservationView on the thread
 * that created the handler, since the no-argument Handler constructor binds to that thread's
 * Looper. After removing the listed categories it has the view drop products that are now empty;
 * message codes other than 1 and 2 are ignored.
 */
package nl.obbetix.custom.booking;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

/**
 * Message 1 removes categories by index; message 2 advances the progress bar.
 */
final class ProductsLoadedHandler extends Handler {
    final ReservationView owner;

    ProductsLoadedHandler(ReservationView reservationview) {
        super();
        owner = reservationview;
    }

    @Override
    public final void handleMessage(Message message) {
        // A message 1 without a list does nothing, not even the empty-product pass.
        if (message.what == 1 && message.obj != null) {
            ArrayList indexes = (ArrayList) message.obj;
            // Removing from the end keeps earlier indices valid if they are ascending. For
            // example, with [1, 3], index 3 goes first and 1 still names the same item.
            for (int i = indexes.size() - 1; i >= 0; i--) {
                int index = ((Integer) indexes.get(i)).intValue();
                Log.i("Category", (new StringBuilder(" : ")).append(index).toString());
                // index is an int, so this removes by position, not by value.
                owner.categories.remove(index);
            }

            owner.removeEmptyProducts();
        } else if (message.what == 2) {
            // Each message adds 10 to the progress.
            owner.progressBar.setProgress(10 + owner.progressBar.getProgress());
        }
    }
}
