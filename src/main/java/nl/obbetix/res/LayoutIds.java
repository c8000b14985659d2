package nl.obbetix.res;

import nl.obbetix.bussloo.R;

// Names of layout resources.
public final class LayoutIds {
	public static final int news_flipper = R.layout.news_flipper;
	public static final int news_list = R.layout.news_list;
	public static final int news_detail = R.layout.news_detail;
	public static final int news_container = R.layout.news_container;
	public static final int news_row = R.layout.news_row;
	public static final int news_row_tablet = R.layout.news_row_tablet;
	public static final int web_view_page = R.layout.web_view_page;

	public static final int cardWidget = R.layout.deal_container;
	public static final int cardForm = R.layout.card_form;
	public static final int cardScreen = R.layout.card_screen;
	public static final int voucherScreen = R.layout.deal_detail;
	public static final int cardFull = R.layout.card_full;

	public static final int all_categories = R.layout.booking_all_categories;
	public static final int arrive_departure_day_time = R.layout.booking_arrive_departure_day_time;
	public static final int arrive_departure_time = R.layout.booking_arrive_departure_time;
	public static final int basketRowItem = R.layout.booking_basket_row_item;
	public static final int collection_list = R.layout.booking_collection_list;
	public static final int collection_product = R.layout.booking_collection_product;
	public static final int description = R.layout.booking_description;
	public static final int detail_row = R.layout.booking_detail_row;
	public static final int email_verification = R.layout.booking_email_verification;
	public static final int guest_form = R.layout.booking_guest_form;
	public static final int guest_selection_item = R.layout.booking_guest_selection_item;
	public static final int headerRowItem = R.layout.booking_header_row_item;
	public static final int my_reservation = R.layout.booking_my_reservation;
	public static final int preferred_time = R.layout.booking_preferred_time;
	public static final int priceItem = R.layout.booking_price_item;
	public static final int product_confirmation = R.layout.booking_product_confirmation;
	public static final int product_list = R.layout.booking_product_list;
	public static final int reservation_main = R.layout.booking_reservation_main;
	public static final int selected_guests = R.layout.booking_selected_guests;
	public static final int simpleRowItem = R.layout.booking_simple_row_item;
	public static final int simpleTextItem = R.layout.booking_simple_text_item;
	public static final int spinner_item = R.layout.booking_spinner_item;
	public static final int start_page = R.layout.booking_start_page;
	public static final int user_details = R.layout.booking_user_details;

	private LayoutIds() {
	}
}
