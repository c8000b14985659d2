package nl.obbetix.res;

import nl.obbetix.bussloo.R;

// Names of drawable resources.
public final class Constants {
	public static final int fieldEnabled = R.drawable.field_enabled;
	public static final int fieldDisabled = R.drawable.field_disabled;
	public static final int codeLayoutBackground = R.drawable.code_layout_background;
	public static final int cardImageSet = R.drawable.card_image_set;

	public static final int alertIcon = R.drawable.booking_alert_icon;
	public static final int dialog_icon = R.drawable.booking_dialog_icon;
	public static final int list_divider = R.drawable.booking_list_divider;
	public static final int radio_button = R.drawable.booking_radio_button;

	private Constants() {
	}
}
