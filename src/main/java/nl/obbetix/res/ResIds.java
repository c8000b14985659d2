package nl.obbetix.res;

import nl.obbetix.bussloo.R;

// Names of view id resources.
public final class ResIds {
	public static final int news_list_view = R.id.news_list_view;
	public static final int detail_content = R.id.detail_content;
	public static final int detail_title = R.id.detail_title;
	public static final int detail_web_view = R.id.detail_web_view;
	public static final int detail_loading = R.id.detail_loading;
	public static final int loading_layout = R.id.loading_layout;
	public static final int news_title = R.id.news_title;
	public static final int news_description = R.id.news_description;
	public static final int web_overlay = R.id.web_overlay;

	public static final int screenFlipper = R.id.screen_flipper;
	public static final int codeLayout = R.id.code_layout;
	public static final int cityField = R.id.city;
	public static final int codeField = R.id.card_number;
	public static final int emptyMessage = R.id.empty_message;
	public static final int cardImage = R.id.card_image;
	public static final int voucherTitle = R.id.deal_title;
	public static final int voucherDetail = R.id.deal_price;
	public static final int voucherSubtitle = R.id.deal_description;
	public static final int voucherFooter = R.id.deal_conditions;
	public static final int voucherLink = R.id.deal_link;
	public static final int voucherButton = R.id.action_button;
	public static final int collapseButton = R.id.detail_back_button;
	public static final int cardHolder = R.id.card_holder;
	public static final int cardNumber = R.id.card_number_text;
	public static final int cardSubtitle = R.id.card_subtitle;
	public static final int cardCode = R.id.card_code;
	public static final int cardImageView = R.id.card_image_view;
	public static final int addCardButton = R.id.add_card_button;
	public static final int activateButton = R.id.activate_button;
	public static final int submitButton = R.id.submit_button;
	public static final int refreshButton = R.id.refresh_button;
	public static final int dealCountdown = R.id.deal_countdown;

	public static final int arrival_day = R.id.arrival_day;
	public static final int back_button = R.id.back_button;
	public static final int cancel_button = R.id.cancel_button;
	public static final int check_mark = R.id.check_mark;
	public static final int checkbox = R.id.checkbox;
	public static final int collection_guest = R.id.collection_guest;
	public static final int collection_list = R.id.collection_list;
	public static final int collection_options = R.id.collection_options;
	public static final int confirm_container = R.id.confirm_container;
	public static final int confirm_mark = R.id.confirm_mark;
	public static final int contact_button = R.id.contact_button;
	public static final int continue_button = R.id.continue_button;
	public static final int country = R.id.country;
	public static final int date_picker = R.id.date_picker;
	public static final int date_text = R.id.date_text;
	public static final int departure_day = R.id.departure_day;
	public static final int email = R.id.email;
	public static final int empty_text = R.id.empty_text;
	public static final int end_time_spinner = R.id.end_time_spinner;
	public static final int female = R.id.female;
	public static final int first_name = R.id.first_name;
	public static final int flipper = R.id.flipper;
	public static final int guest_count_spinner = R.id.guest_count_spinner;
	public static final int guest_forms = R.id.guest_forms;
	public static final int guest_full_name = R.id.guest_full_name;
	public static final int guest_list = R.id.guest_list;
	public static final int guest_name = R.id.guest_name;
	public static final int headerLabelText = R.id.headerLabelText;
	public static final int heading = R.id.heading;
	public static final int label_field = R.id.label_field;
	public static final int last_name = R.id.last_name;
	public static final int list = R.id.list;
	public static final int male = R.id.male;
	public static final int nameText = R.id.nameText;
	public static final int next_button = R.id.next_button;
	public static final int options_layout = R.id.options_layout;
	public static final int phone = R.id.phone;
	public static final int price_cents = R.id.price_cents;
	public static final int price_whole = R.id.price_whole;
	public static final int priceFractionText = R.id.priceFractionText;
	public static final int priceWholeText = R.id.priceWholeText;
	public static final int product_details = R.id.product_details;
	public static final int progress_bar = R.id.progress_bar;
	public static final int row_label = R.id.row_label;
	public static final int row_value = R.id.row_value;
	public static final int rowLabelText = R.id.rowLabelText;
	public static final int start_time_spinner = R.id.start_time_spinner;
	public static final int street = R.id.street;
	public static final int summary_list = R.id.summary_list;
	public static final int terms_text = R.id.terms_text;
	public static final int time_rows = R.id.time_rows;
	public static final int total_price = R.id.total_price;
	public static final int touch_overlay = R.id.touch_overlay;
	public static final int verify_button = R.id.verify_button;
	public static final int web_view = R.id.web_view;
	public static final int zip_code = R.id.zip_code;

	private ResIds() {
	}
}
