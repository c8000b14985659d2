/*
 * Handles messages from the socket request task it is handed to. What 1 carries the reply text,
 * which is stored as collection data. If a collection is then selected, a second request for that
 * collection runs, and its parsed result is stored before products load. What 2 moves the progress
 * bar one step. Other what values, and a what-1 message with null obj, do nothing.
 */
package nl.obbetix.custom.booking;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import nl.obbetix.custom.checkout.task.SocketRequestTask;
import nl.obbetix.res.ResStrings;

final class CollectionsLoadHandler extends Handler {
	final SubmitOrderClickListener owner;

	CollectionsLoadHandler(SubmitOrderClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message message) {
		if (message.what == 1) {
			if (message.obj != null) {
				owner.owner.reservation.setCollectionData((String) message.obj);

				if (owner.owner.reservation.getSelectedCollection() != null) {
					SocketRequestTask task = new SocketRequestTask(null, owner.owner.reservation.getHost(),
							owner.owner.reservation.getPort(), OrderRepository.buildCollectionsRequest("0", owner.owner.reservation.getCollectionId()));
					
					String collections = null;
					try {
						// get() blocks this handler's thread until the second request returns, so
						// storing and loadProducts always see its reply.
						collections = (String) task.execute().get();
						
						ArrayList basket = OrderRepository.parseCollections(collections);
						Log.d("lol", "collections " + collections);
						// A null parse result skips storing, but products still load.
						if (basket != null) {
							OrderRepository.storeCollections(basket);
						}
						owner.owner.loadProducts();

					} catch (ExecutionException | InterruptedException e) {
						// The view is told that loading stopped.
						owner.owner.setProgressVisible(false);
						Toast.makeText(owner.owner.context, owner.owner.context.getString(ResStrings.noConnection), Toast.LENGTH_SHORT).show();
					}
				}

			}
		} else if (message.what == 2) {
			owner.owner.progressBar.setProgress(owner.owner.progressBar.getProgress() + 1);
		}
	}

}
