package nl.obbetix.res;

import nl.obbetix.bussloo.R;

// Names of the array resources of the reservation unit.
public final class ArrayIds {
	public static final int guest_counts = R.array.booking_guest_counts;
	public static final int time_options = R.array.booking_time_options;

	private ArrayIds() {
	}
}
