package nl.obbetix.res;

import nl.obbetix.bussloo.R;

// Names of the colour resources of the reservation unit.
public final class ColorIds {
	public static final int text_color = R.color.booking_text_color;

	private ColorIds() {
	}
}
