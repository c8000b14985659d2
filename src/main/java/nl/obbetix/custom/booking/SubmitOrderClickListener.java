package nl.obbetix.custom.booking;

import android.view.View;
import android.widget.Toast;

import nl.obbetix.res.ResStrings;
import nl.obbetix.custom.checkout.task.SocketRequestTask;

final class SubmitOrderClickListener implements View.OnClickListener {
	final ReservationView owner;

	SubmitOrderClickListener(ReservationView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Nothing is sent without a network. getActiveNetworkInfo can return null when offline, so
		// null is checked before the connection state.
		if (owner.connectivityManager.getActiveNetworkInfo() != null
				&& owner.connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {

			// The request is sent only in auto-advance mode or for the demo guest. Any other
			// case shows the category list. get(0) needs at least one guest.
			if (owner.autoAdvance
					|| (owner.reservation.getGuests().get(0).getFirstName().equalsIgnoreCase("demo") && owner.reservation
							.getGuests().get(0).getLastName().equalsIgnoreCase("user"))) {
				owner.progressBar.setProgress(1);
				owner.setProgressVisible(true);
				// The name "demo user" selects mode 0 and keeps auto-advance on. Any other
				// guest selects mode 1 and turns it off.
				if (owner.reservation.getGuests().get(0).getFirstName().equalsIgnoreCase("demo")
						&& owner.reservation.getGuests().get(0).getLastName().equalsIgnoreCase("user")) {
					owner.reservation.setMode(0);
					owner.autoAdvance = true;
				} else {
					owner.reservation.setMode(1);
					owner.autoAdvance = false;
				}
				CollectionsLoadHandler handler = new CollectionsLoadHandler(SubmitOrderClickListener.this);

				SocketRequestTask task = new SocketRequestTask(handler,
						owner.reservation.getHost(), owner.reservation.getPort(), OrderRepository.buildRequest());
				task.execute();

			} else {
				owner.showAllCategories();
				owner.showNextPage();
			}

		} else {
			Toast.makeText(owner.context, owner.context.getString(ResStrings.NO_INTERNET), Toast.LENGTH_SHORT).show();
		}
	}

}
