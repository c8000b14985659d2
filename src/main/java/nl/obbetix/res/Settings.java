package nl.obbetix.res;

import nl.obbetix.bussloo.R;

// Settings of the reservation unit, kept as string resources.
public final class Settings {
	public static final int CANCEL_ALLOWED = R.string.booking_cancel_allowed;

	private Settings() {
	}
}
