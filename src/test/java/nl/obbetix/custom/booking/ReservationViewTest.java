/*
 * Drives the reservation unit through Robolectric as a user would. It opens the unit from the app
 * menu, fills the guest forms and dates, and walks the view's flipper pages by reading the current
 * page's tag. Every helper acts on page(), the flipper's current child, so each step must come
 * after the page change of the step before it. Bookings go to BookingStandIn, whose static list is
 * measured before and after, so each test counts only its own entries. The last two tests check
 * the list adapters and SocketRequestTask's failure path directly, without walking the pages.
 */
package nl.obbetix.custom.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import nl.obbetix.bussloo.AppRunner;
import nl.obbetix.bussloo.ObbeTix;
import nl.obbetix.bussloo.R;
import nl.obbetix.custom.checkout.adapters.DecimalPriceAdapter;
import nl.obbetix.custom.checkout.adapters.MixedItemAdapter;
import nl.obbetix.custom.checkout.adapters.PriceAdapter;
import nl.obbetix.custom.checkout.model.Basket;
import nl.obbetix.custom.checkout.model.ProductOption;
import nl.obbetix.custom.checkout.model.Variant;
import nl.obbetix.custom.checkout.task.SocketRequestTask;
import nl.obbetix.stub.BookingStandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReservationViewTest {

	/**
	 * The ReservationView found inside the unit container in open(); tests read its flipper,
	 * dates, reservation and progress bar directly.
	 */
	private ReservationView view;

	// The unit "Reserveren" opened from the app's menu.
	@Before
	public void open() throws Exception {
		ObbeTix app = AppRunner.start();
		ViewGroup menu = (ViewGroup) app.findViewById(R.id.unit_menu);
		// Clicks every menu entry whose text is the unit's title; the cast assumes each child of
		// the menu is a TextView.
		for (int i = 0; i < menu.getChildCount(); i++) {
			if (((TextView) menu.getChildAt(i)).getText().toString().equals("Reserveren")) {
				menu.getChildAt(i).performClick();
			}
		}
		// find walks the container's whole tree, so the view is found however deeply the unit
		// nests it.
		view = find(app.findViewById(R.id.unit_container));
		// The guest count spinner builds the forms once the page is laid out.
		AppRunner.waitFor(() -> ((ViewGroup) page().findViewById(R.id.guest_forms)).getChildCount() == 2);
	}

	/**
	 * Depth-first search that checks a node before its children and returns the first
	 * ReservationView met, or null when the subtree has none; for a view that is not a group, the
	 * instanceof test ends the loop at once.
	 */
	private static ReservationView find(View v) {
		if (v instanceof ReservationView) {
			return (ReservationView) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			ReservationView found = find(((ViewGroup) v).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private View page() {
		return view.flipper.getCurrentView();
	}

	private String tag() {
		// String.valueOf turns a missing tag into the text "null", so comparing it with a page
		// name fails instead of throwing.
		return String.valueOf(page().getTag());
	}

	private String text(int id) {
		return ((TextView) page().findViewById(id)).getText().toString();
	}

	private void click(int id) throws Exception {
		page().findViewById(id).performClick();
		// The condition is always true, so this is a single pass through AppRunner.waitFor after
		// the click rather than a wait for some state; callers check the outcome themselves.
		AppRunner.waitFor(() -> true);
	}

	private void tap(int position) throws Exception {
		ListView list = (ListView) page().findViewById(R.id.list);
		// With a null view, the position is passed as both position and id to the list's click
		// listener.
		list.performItemClick(null, position, position);
		AppRunner.waitFor(() -> true);
	}

	private List<String> titles() {
		ListView list = (ListView) page().findViewById(R.id.list);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built fresh from the adapter with no recycled view, so titles are read
			// even for rows that are not laid out on screen.
			View row = list.getAdapter().getView(i, null, list);
			titles.add(((TextView) row.findViewById(R.id.nameText)).getText().toString());
		}
		return titles;
	}

	private static void pickDate(LocalDate date) throws Exception {
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at 0 and LocalDate's at 1; for example, a June date (month 6) is
		// set as 5.
		dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRunner.waitFor(() -> true);
	}

	private void select(int spinner, String entry) throws Exception {
		Spinner s = (Spinner) page().findViewById(spinner);
		// Every matching entry is selected in turn, so with duplicates the last one wins; with no
		// match the spinner keeps its current selection.
		for (int i = 0; i < s.getCount(); i++) {
			if (s.getItemAtPosition(i).equals(entry)) {
				s.setSelection(i);
			}
		}
		AppRunner.waitFor(() -> true);
	}

	// The time page's notice dismissed, both times chosen, then next.
	private void chooseTimes(String start, String end) throws Exception {
		// The time page opens with a notice dialog that is dismissed first; getLatestDialog relies
		// on it being the most recent dialog.
		ShadowDialog.getLatestDialog().dismiss();
		select(R.id.start_time_spinner, start);
		select(R.id.end_time_spinner, end);
		click(R.id.next_button);
	}

	// Two guests and the date; continue loads the catalogue and shows the categories.
	private void startReservation(LocalDate date) throws Exception {
		LinearLayout forms = (LinearLayout) page().findViewById(R.id.guest_forms);
		// The two forms come from the guest count set up in open(), and the names below are
		// indexed the same way.
		assertEquals(2, forms.getChildCount());
		String[][] names = { { "Anna", "Jansen" }, { "Bram", "Smit" } };
		for (int i = 0; i < 2; i++) {
			((EditText) forms.getChildAt(i).findViewById(R.id.first_name)).setText(names[i][0]);
			((EditText) forms.getChildAt(i).findViewById(R.id.last_name)).setText(names[i][1]);
		}
		// Continue stays disabled with all names filled until a date is chosen; picking the date
		// is what enables it.
		assertFalse(page().findViewById(R.id.continue_button).isEnabled());
		click(R.id.date_picker);
		pickDate(date);
		assertTrue(page().findViewById(R.id.continue_button).isEnabled());
		click(R.id.continue_button);
		// Loading the catalogue goes through the server, so the page change is waited for rather
		// than asserted at once.
		AppRunner.waitFor(() -> tag().equals("allcategories"));
	}

	// Massage for the first guest at 10:00, through to the summary.
	private void toSummary(LocalDate date) throws Exception {
		startReservation(date);
		// Second category, then its first product; by the catalogue test, that is the 30-minute
		// massage under Behandelingen.
		tap(1);
		tap(0);
		assertEquals("Description", tag());
		click(R.id.next_button);
		assertEquals("PreferredTime", tag());
		// This product asks for a single preferred start time; 10:00 later appears as the
		// booking's preferred value.
		select(R.id.start_time_spinner, "10:00");
		click(R.id.next_button);
		assertEquals("SelectedGuests", tag());
		LinearLayout guests = (LinearLayout) page().findViewById(R.id.guest_list);
		// Only the first guest is ticked, so the summary total is for one person.
		guests.getChildAt(0).findViewById(R.id.checkbox).performClick();
		click(R.id.next_button);
		assertEquals("ProductConfirmation", tag());
		click(R.id.next_button);
		assertEquals("MijnReservation", tag());
		assertEquals("\u20ac39.50", text(R.id.total_price));
	}

	private void fillDetails() throws Exception {
		// Each field gets "x" followed by its resource id, so every value is non-empty; a test
		// that needs an empty field clears it afterwards.
		int[] fields = { R.id.first_name, R.id.last_name, R.id.email, R.id.phone, R.id.street, R.id.label_field,
				R.id.zip_code, R.id.country };
		for (int id : fields) {
			((EditText) page().findViewById(id)).setText("x" + id);
		}
	}

	@Test
	public void continueLoadsTheCatalogueAndShowsItsCategories() throws Exception {
		startReservation(LocalDate.now().plusDays(7));
		// Lunch has no products and is dropped; the server's own Arrangementen gives way to the list.
		assertEquals(List.of("Arrangementen", "Behandelingen"), titles());
		tap(0);
		assertEquals("collections", tag());
		// The free one is dropped, the others sorted by name.
		assertEquals(List.of("Beauty middag", "Wellness dag"), titles());
		// Back returns to the category list, so the second category can be opened from that same
		// page.
		click(R.id.back_button);
		tap(1);
		assertEquals("products", tag());
		assertEquals(List.of("Massage 30 minuten", "Sauna dagentree"), titles());
	}

	@Test
	public void anArrangementGoesThroughItsPagesToTheSummary() throws Exception {
		// Time mode 1: an arrangement asks for days and times, then the guests' options.
		startReservation(LocalDate.now().plusDays(7));
		// First category, then its second collection: by the catalogue test, the second name in
		// sorted order.
		tap(0);
		tap(1);
		assertEquals("Description", tag());
		click(R.id.next_button);
		assertEquals("ArriveDepartureDayTime", tag());
		// With times chosen but no arrival or departure day, next is refused with the
		// dates-required toast and the page stays.
		chooseTimes("11:00", "16:00");
		assertEquals(view.getResources().getString(R.string.booking_DATES_REQUIRED), ShadowToast.getTextOfLatestToast());
		// Arrival 8 days out against departure 7 days out is refused with the date-order error.
		click(R.id.arrival_day);
		pickDate(LocalDate.now().plusDays(8));
		click(R.id.departure_day);
		pickDate(LocalDate.now().plusDays(7));
		click(R.id.next_button);
		assertEquals(view.getResources().getString(R.string.booking_DATE_ORDER_ERROR), ShadowToast.getTextOfLatestToast());
		click(R.id.departure_day);
		pickDate(LocalDate.now().plusDays(9));
		// startDate and endDate take the chosen arrival and departure days, not the date picked on
		// the first page.
		assertEquals(LocalDate.now().plusDays(8), view.startDate.toLocalDate());
		assertEquals(LocalDate.now().plusDays(9), view.endDate.toLocalDate());
		click(R.id.next_button);
		assertEquals("SelectedGuests", tag());
		LinearLayout guests = (LinearLayout) page().findViewById(R.id.guest_list);
		guests.getChildAt(0).findViewById(R.id.checkbox).performClick();
		guests.getChildAt(1).findViewById(R.id.checkbox).performClick();
		click(R.id.next_button);

		assertEquals("CollectionList", tag());
		ListView contents = (ListView) page().findViewById(R.id.collection_list);
		// Row 2 is opened for the first guest; picking the second radio option and going back
		// stores that choice, which the row then shows as its label.
		contents.performItemClick(null, 2, 2);
		AppRunner.waitFor(() -> true);
		assertEquals("CollectionProduct", tag());
		assertEquals("Anna Jansen", text(R.id.collection_guest));
		RadioGroup options = (RadioGroup) page().findViewById(R.id.collection_options);
		options.getChildAt(1).performClick();
		click(R.id.back_button);
		assertEquals("CollectionList", tag());
		View basket = contents.getAdapter().getView(2, null, contents);
		assertEquals("Voetmassage", ((TextView) basket.findViewById(R.id.rowLabelText)).getText().toString());
		click(R.id.next_button);

		assertEquals("ProductConfirmation", tag());
		assertEquals(view.reservation.getStartDay() + " tot " + view.reservation.getEndDay(), text(R.id.date_text));
		assertEquals("1x Wellness dag \u20ac89.50", text(R.id.product_details));
		// The total is the arrangement price times the two guests ticked: 2 × €89.50 = €179.00.
		assertEquals("\u20ac179.00", text(R.id.total_price));
		click(R.id.next_button);
		assertEquals("MijnReservation", tag());
		assertEquals("\u20ac179.00", text(R.id.total_price));
		// The summary has one row for the whole arrangement, even though it covers two guests.
		assertEquals(1, ((LinearLayout) page().findViewById(R.id.summary_list)).getChildCount());
	}

	@Test
	public void theDetailsFormRefusesAnEmptyField() throws Exception {
		toSummary(LocalDate.now().plusDays(7));
		// Next on the summary leads to the details form.
		click(R.id.next_button);
		assertEquals("UserDetails", tag());
		fillDetails();
		((EditText) page().findViewById(R.id.phone)).setText("");
		click(R.id.next_button);
		// An empty phone keeps the form on its page and marks only that field; filled fields such
		// as email get no error.
		assertEquals("UserDetails", tag());
		assertEquals(view.getResources().getString(R.string.booking_FIELD_REQUIRED),
				((EditText) page().findViewById(R.id.phone)).getError().toString());
		assertEquals(null, ((EditText) page().findViewById(R.id.email)).getError());
	}

	private void book(LocalDate date) throws Exception {
		toSummary(date);
		confirm();
	}

	private void confirm() throws Exception {
		click(R.id.next_button);
		fillDetails();
		click(R.id.next_button);
		assertEquals("FinalMijnReservation", tag());
		// The final page keeps next disabled until its checkbox is ticked.
		assertFalse(page().findViewById(R.id.next_button).isEnabled());
		page().findViewById(R.id.checkbox).performClick();
		click(R.id.next_button);
	}

	@Test
	public void theBookingChainBooksAtTheServerAndShowsTheDonePage() throws Exception {
		int before = BookingStandIn.bookings.size();
		book(LocalDate.now().plusDays(7));
		// Booking runs as a chain of server calls, so the done page is waited for.
		AppRunner.waitFor(() -> tag().equals("EmailVerification"));
		assertEquals("EmailVerification", tag());
		assertEquals(before + 1, BookingStandIn.bookings.size());
		// The first product id in the request must be P10, the product that toSummary booked.
		assertEquals("P10", BookingStandIn.bookings.get(before).getJSONArray("pids").getString(0));
		// The progress bar shown during the chain is hidden again once it ends.
		assertEquals(View.GONE, view.progressBar.getVisibility());

		// Verify leads back to the start page, recognised by its guest forms.
		click(R.id.verify_button);
		assertNotNull(page().findViewById(R.id.guest_forms));
	}

	@Test
	public void aSecondProductIsBookedWithOnlyItsOwnTimes() throws Exception {
		int before = BookingStandIn.bookings.size();
		toSummary(LocalDate.now().plusDays(7));
		// "Nog iets toevoegen": Android's ViewFlipper starts at its first page again after
		// removeAllViews; Robolectric's shadow keeps the old index, so the page after the kept
		// summary is shown by hand
		click(R.id.back_button);
		view.flipper.setDisplayedChild(1);
		assertEquals("allcategories", tag());
		// Second category and its second product; next then leads to a page asking for arrival and
		// departure times, not a preferred time.
		tap(1);
		tap(1);
		click(R.id.next_button);
		assertEquals("ArriveDepartureTime", tag());
		chooseTimes("09:00", "17:00");
		LinearLayout guests = (LinearLayout) page().findViewById(R.id.guest_list);
		// Only the second guest is ticked for this product.
		guests.getChildAt(1).findViewById(R.id.checkbox).performClick();
		click(R.id.next_button);
		assertEquals("ProductConfirmation", tag());
		click(R.id.next_button);
		// The total covers both products: €64.50 minus the massage's €39.50 leaves €25.00 for the
		// sauna for one guest.
		assertEquals("\u20ac64.50", text(R.id.total_price));
		confirm();
		AppRunner.waitFor(() -> tag().equals("EmailVerification"));

		// Each product is sent as its own booking, in the order the products were added.
		assertEquals(before + 2, BookingStandIn.bookings.size());
		JSONObject massage = BookingStandIn.bookings.get(before);
		assertEquals("10:00", massage.getString("preferred"));
		// Each booking carries only its own product's time fields; the other kind is null.
		assertTrue(massage.isNull("arrival"));
		JSONObject sauna = BookingStandIn.bookings.get(before + 1);
		assertEquals("P11", sauna.getJSONArray("pids").getString(0));
		assertEquals("09:00", sauna.getString("arrival"));
		assertEquals("17:00", sauna.getString("departure"));
		assertTrue(sauna.isNull("preferred"));
	}

	@Test
	public void aRefusedBookingShowsItsMessage() throws Exception {
		int before = BookingStandIn.bookings.size();
		book(LocalDate.now().minusDays(1));
		AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().equals("Reserveren"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(String.format(view.getResources().getString(R.string.booking_booking_incomplete), "Bussloo"),
				shadowOf(dialog).getMessage().toString());
		assertEquals("FinalMijnReservation", tag());
		assertEquals(before, BookingStandIn.bookings.size());
		// the screen is usable again: the overlay that blocked it during the chain is gone
		assertEquals(View.GONE, view.findViewById(R.id.touch_overlay).getVisibility());
	}

	// A whole-number price shows its whole part, and a choice without options shows its count.
	@Test
	public void rowsShowWholePricesAndChoicesWithoutOptions() {
		ProductOption arrangement = new ProductOption();
		// Amounts without a fractional part check that the row shows the whole part alone.
		arrangement.setAmount("12");
		ArrayList<Object> arrangements = new ArrayList<>(List.of(arrangement));
		View row = new PriceAdapter(view.getContext(), arrangements).getView(0, null, null);
		assertEquals("12", ((TextView) row.findViewById(R.id.priceWholeText)).getText().toString());
		Variant product = new Variant();
		product.setAmount("7");
		ArrayList<Object> products = new ArrayList<>(List.of(product));
		row = new DecimalPriceAdapter(view.getContext(), products).getView(0, null, null);
		assertEquals("7", ((TextView) row.findViewById(R.id.priceWholeText)).getText().toString());
		ArrayList<Object> rows = new ArrayList<>(List.of(new Basket()));
		row = new MixedItemAdapter(view.getContext(), rows).getView(0, null, null);
		// An empty Basket has no options; its label is compared with the literal expected text.
		assertEquals(":-*0", ((TextView) row.findViewById(R.id.rowLabelText)).getText().toString());
	}

	// A request that fails reaches its handler as a failure, not as an empty reply.
	@Test
	public void aFailedRequestReachesItsHandlerAsAFailure() throws Exception {
		// Port 0 lets the system pick a free loopback port; closing the socket at once leaves that
		// port with no listener, so the connect fails.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		closed.close();
		List<Object> replies = new ArrayList<>();
		// The handler runs on the main looper and collects only messages whose what is 1.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message message) {
				if (message.what == 1) {
					replies.add(message.obj);
				}
			}
		};
		new SocketRequestTask(handler, "127.0.0.1", closed.getLocalPort(), "{}\n").execute();
		AppRunner.waitFor(() -> !replies.isEmpty());
		// Exactly one reply, the string "exception", with no empty reply beside it.
		assertEquals(List.of("exception"), replies);
	}
}
