package nl.obbetix.res;

import nl.obbetix.bussloo.R;

// Bool resource names used by the news views.
public final class BoolIds {
	public static final int is_tablet = R.bool.is_tablet;

	private BoolIds() {
	}
}
