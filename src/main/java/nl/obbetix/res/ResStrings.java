package nl.obbetix.res;

import nl.obbetix.bussloo.R;

// Names of string resources.
public final class ResStrings {
	public static final int tweetSent = R.string.tweet_sent;
	public static final int tweetFailed = R.string.tweet_failed;
	public static final int tweetTemplate = R.string.tweet_template;

	public static final int cardUrlPath = R.string.card_create_path;
	public static final int voucherUrlPath = R.string.card_redeem_path;
	public static final int validationTitle = R.string.form_error_title;
	public static final int errorName = R.string.error_first_name;
	public static final int errorCity = R.string.error_city;
	public static final int errorEmail = R.string.error_email;
	public static final int errorNoImage = R.string.card_error_no_image;
	public static final int imagePath = R.string.card_image_path;
	public static final int confirmTitle = R.string.confirm_title;
	public static final int confirmCancel = R.string.confirm_cancel;
	public static final int confirmOk = R.string.confirm_ok;
	public static final int cardHolderLabel = R.string.card_holder_label;
	public static final int emptyMessage = R.string.card_empty_message;
	public static final int cardSaved = R.string.card_saved;
	public static final int decodeKey = R.string.decode_key;

	public static final int booking_incomplete = R.string.booking_booking_incomplete;
	public static final int bookingErrorDetail = R.string.booking_bookingErrorDetail;
	public static final int bookingErrorFormat = R.string.booking_bookingErrorFormat;
	public static final int bookingFailed = R.string.booking_bookingFailed;
	public static final int bookingNotCompleted = R.string.booking_bookingNotCompleted;
	public static final int bookingRejected = R.string.booking_bookingRejected;
	public static final int CANCEL_ITEM = R.string.booking_CANCEL_ITEM;
	public static final int CANCEL_MESSAGE = R.string.booking_CANCEL_MESSAGE;
	public static final int CANCEL_TITLE = R.string.booking_CANCEL_TITLE;
	public static final int client_prefix = R.string.booking_client_prefix;
	public static final int CONFIRM = R.string.booking_CONFIRM;
	public static final int DATE_ORDER_ERROR = R.string.booking_DATE_ORDER_ERROR;
	public static final int DATES_REQUIRED = R.string.booking_DATES_REQUIRED;
	public static final int FIELD_REQUIRED = R.string.booking_FIELD_REQUIRED;
	public static final int NO = R.string.booking_NO;
	public static final int no_description = R.string.booking_no_description;
	public static final int NO_INTERNET = R.string.booking_NO_INTERNET;
	public static final int noConnection = R.string.booking_noConnection;
	public static final int supportSubject = R.string.booking_supportSubject;
	public static final int terms_format = R.string.booking_terms_format;
	public static final int venue_name = R.string.booking_venue_name;

	private ResStrings() {
	}
}
