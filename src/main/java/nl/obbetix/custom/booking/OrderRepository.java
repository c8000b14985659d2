/*
 * Keeps one reservation in progress and translates between it and the booking server's JSON
 * protocol. The static build methods each make one request line; the parse methods read one reply
 * and either fill fields or return model lists, treating a null or malformed reply as failure.
 * Catalogue loading runs setCollectionData, then parseCollections and storeCollections into a
 * static list shared by every instance, then parseProductOption once per stored arrangement.
 * Booking then runs selectChoice, the date and time setters, createSection and addSection per
 * product, and one addBookingResult per section; user details and the client id persist in
 * SharedPreferences.
 */
package nl.obbetix.custom.booking;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.UUID;

import nl.obbetix.bussloo.R;
import nl.obbetix.custom.checkout.model.Address;
import nl.obbetix.custom.checkout.model.Basket;
import nl.obbetix.custom.checkout.model.Category;
import nl.obbetix.custom.checkout.model.Choice;
import nl.obbetix.custom.checkout.model.GroupedResult;
import nl.obbetix.custom.checkout.model.HeaderRow;
import nl.obbetix.custom.checkout.model.ProductDetails;
import nl.obbetix.custom.checkout.model.ProductInfo;
import nl.obbetix.custom.checkout.model.ProductOption;
import nl.obbetix.custom.checkout.model.Section;
import nl.obbetix.custom.checkout.model.SimpleRow;
import nl.obbetix.custom.checkout.model.Variant;

/**
 * The reservation being built, and the booking server's messages. Every request is one JSON object
 * on one line; every reply is one JSON object. The catalogue (the arrangements) is kept across
 * reservations, the rest is cleared by reset().
 */
public final class OrderRepository
{
	/**
	 * Name of the one SharedPreferences file that holds both the saved user details and the
	 * installation's client id.
	 */
	private static final String PREFS = "booking";
	/**
	 * loadUserDetails and saveProduct both index this array by position, so its order must match
	 * the ProductInfo constructor arguments and the getter list in saveProduct.
	 */
	private static final String[] USER_FIELDS = {"firstName", "lastName", "gender", "email", "phone", "street", "city", "zip", "country"};

	/* The arrangements of the selected collection, shared by the tasks */
	private static ArrayList productOptions = new ArrayList();

	/**
	 * Venue name, used only to pick a collection in setCollectionData.
	 */
	private final String id;
	private final String host;
	private final int port;
	private int mode;

	/* Catalogue */
	private String sessionId;
	/**
	 * Read from the session reply, defaulting to 0; getRange and setRange share this field, so
	 * setting the range also changes the time mode.
	 */
	private int timeMode;
	/**
	 * Null until a parsed reply holds at least one collection, and set back to null at the start
	 * of every setCollectionData call.
	 */
	private JSONObject selectedCollection;
	private ArrayList<Category> categories = new ArrayList<Category>();

	/* The reservation */
	private ArrayList<Address> guests = new ArrayList<Address>();
	/**
	 * Sent form: four-digit year, then two-digit month and day; dayLabel holds the same day for
	 * display.
	 */
	private String selectedDate;
	private String dayLabel;
	private String arrivalDate;
	private String departureDate;
	private String startDay;
	private String endDay;
	private String arrivalTime;
	private String departureTime;
	private String preferredTime;
	/**
	 * Guest numbers chosen for the current product; createSection matches them against basket
	 * labels as text.
	 */
	private ArrayList<Integer> selectedGuests;
	private Choice selectedChoice;
	private Section selection;
	private String groupId;
	private String productSummary;
	/**
	 * Package-visible and replaced wholesale by setCollectionItems and reset; createSection reads
	 * its baskets.
	 */
	ArrayList collectionItems = new ArrayList();
	private ArrayList<GroupedResult> sections;
	/**
	 * One flag per booking attempt, in the order addBookingResult was called.
	 */
	private ArrayList<Boolean> results;

	/* Replies of the booking chain */
	private String code;
	private String customerId;
	private String resultCode;
	/**
	 * Null until loadUserDetails finds saved details or addProduct supplies them.
	 */
	private ProductInfo userDetails;

	public OrderRepository(String id, Context ctx)
	{
		this.id = id;
		// Only the host of the configured base URL is kept; scheme and path are dropped, and
		// Uri.getHost gives null for a URL without a host.
		this.host = Uri.parse(ctx.getString(R.string.base_url)).getHost();
		this.port = ctx.getResources().getInteger(R.integer.booking_port);
		// reset fills every reservation list, so no list getter returns null before the first
		// reservation; sessionId and selectedCollection stay null until setCollectionData.
		this.reset();
	}

	public final String getHost()
	{
		return this.host;
	}

	public final int getPort()
	{
		return this.port;
	}

	public final String getSessionId()
	{
		return this.sessionId;
	}

	/* 0 for the demo login, 1 for a guest */
	public final void setMode(int mode)
	{
		this.mode = mode;
	}

	/* Requests */

	private static String line(JSONObject request)
	{
		// JSONObject.toString emits no line breaks, so this newline is the only one and marks
		// where the request ends.
		return request.toString() + "\n";
	}

	private static JSONObject command(String cmd)
	{
		JSONObject request = new JSONObject();
		// Every request carries its command name under the key cmd; the build methods add their
		// own keys after it.
		put(request, "cmd", cmd);
		return request;
	}

	private static void put(JSONObject object, String name, Object value)
	{
		try
		{
			// JSONObject.put drops a key when given Java null, so null becomes JSONObject.NULL to
			// keep the key and send an explicit JSON null.
			object.put(name, value == null ? JSONObject.NULL : value);
		}
		catch (JSONException e)
		{
			// Rethrown unchecked with the key as message, so none of the build methods needs a
			// throws clause.
			throw new IllegalArgumentException(name, e);
		}
	}

	public static String buildRequest()
	{
		return line(command("session"));
	}

	public static String buildCollectionsRequest(String type, String collectionId)
	{
		JSONObject request = command("collections");
		put(request, "type", type);
		// A null collection id is still sent, as JSON null.
		put(request, "collection", collectionId);
		return line(request);
	}

	public static String buildCategoryRequest(String catId, String session)
	{
		JSONObject request = command("products");
		put(request, "category", catId);
		put(request, "session", session);
		return line(request);
	}

	public static String buildProductRequest(String sku, String session, String type)
	{
		JSONObject request = command("product");
		put(request, "sku", sku);
		put(request, "session", session);
		put(request, "type", type);
		return line(request);
	}

	public static String buildCodeRequest(String persons, String from, String to, String start, String end)
	{
		JSONObject request = command("code");
		put(request, "persons", persons);
		put(request, "from", from);
		put(request, "to", to);
		put(request, "start", start);
		put(request, "end", end);
		return line(request);
	}

	public static String buildCustomerRequest(String code, String first, String last, String gender, String street, String city, String zip, String country, String email, String phone)
	{
		JSONObject request = command("customer");
		// values and names are paired by position, so each of the ten entries must keep the same
		// place in both arrays; for example index 3 sends gender.
		String[] values = {code, first, last, gender, street, city, zip, country, email, phone};
		String[] names = {"code", "firstName", "lastName", "gender", "street", "city", "zip", "country", "email", "phone"};
		for(int i = 0; i < names.length; i++)
		{
			put(request, names[i], values[i]);
		}
		return line(request);
	}

	public static String buildOptionsRequest(String code, String customerId, String date, String from, String to, String a, String b, String arrival, String departure, String preferred, ArrayList<ArrayList<String>> names, ArrayList<String> pids)
	{
		JSONObject request = command("book");
		String[] values = {code, customerId, date, from, to, a, b, arrival, departure, preferred};
		// The same position pairing as buildCustomerRequest: the second value, customerId, goes
		// out under the key customer.
		String[] keys = {"code", "customer", "date", "from", "to", "a", "b", "arrival", "departure", "preferred"};
		for(int i = 0; i < keys.length; i++)
		{
			put(request, keys[i], values[i]);
		}
		// names becomes an array of arrays, one inner array per group in list order; an empty
		// outer list sends an empty array.
		JSONArray groups = new JSONArray();
		for(ArrayList<String> group : names)
		{
			groups.put(new JSONArray(group));
		}
		put(request, "names", groups);
		// pids is sent as a flat array in list order.
		put(request, "pids", new JSONArray(pids));
		return line(request);
	}

	public static String buildBookingRequest(String clientId, String reference, String type)
	{
		JSONObject request = command("confirm");
		put(request, "client", clientId);
		put(request, "reference", reference);
		put(request, "type", type);
		return line(request);
	}

	/* Catalogue replies */

	private static JSONObject parse(String reply)
	{
		try
		{
			// Both a null reply and malformed JSON yield null, which every caller treats as
			// failure.
			return reply == null ? null : new JSONObject(reply);
		}
		catch (JSONException e)
		{
			return null;
		}
	}

	/* The session, the time mode and the categories; the collection named like this venue, else the first */
	public final void setCollectionData(String reply)
	{
		// Cleared first, so a reply with no collections leaves none selected; a failed parse also
		// keeps the old session, time mode and categories.
		this.selectedCollection = null;
		JSONObject data = parse(reply);
		if(data == null)
		{
			return;
		}
		// A missing session key gives null, not an empty string.
		this.sessionId = data.optString("session", null);
		this.timeMode = data.optInt("timeMode");
		// A new list replaces the old one, so a list obtained earlier from getCategories keeps its
		// previous contents.
		this.categories = new ArrayList<Category>();
		JSONArray list = data.optJSONArray("categories");
		for(int i = 0; list != null && i < list.length(); i++)
		{
			Category category = new Category();
			category.setId(list.optJSONObject(i).optString("id"));
			category.setName(list.optJSONObject(i).optString("name"));
			this.categories.add(category);
		}
		JSONArray collections = data.optJSONArray("collections");
		for(int i = 0; collections != null && i < collections.length(); i++)
		{
			// The first collection is taken as a fallback and any later one named like id replaces
			// it, so with several matches the last wins. Example: names A, venue, B, venue select
			// the entry at index 3.
			if(this.selectedCollection == null || collections.optJSONObject(i).optString("name").equals(this.id))
			{
				this.selectedCollection = collections.optJSONObject(i);
			}
		}
	}

	public final Object getSelectedCollection()
	{
		return this.selectedCollection;
	}

	public final String getCollectionId()
	{
		// Throws NullPointerException when no collection was selected.
		return this.selectedCollection.optString("id");
	}

	public final ArrayList<Category> getCategories()
	{
		return this.categories;
	}

	public static ArrayList parseCollections(String reply)
	{
		JSONObject data = parse(reply);
		// Unlike parseProducts, a reply without an arrangements array counts as failure and
		// returns null rather than an empty list.
		if(data == null || data.optJSONArray("arrangements") == null)
		{
			return null;
		}
		ArrayList options = new ArrayList();
		JSONArray list = data.optJSONArray("arrangements");
		for(int i = 0; i < list.length(); i++)
		{
			JSONObject item = list.optJSONObject(i);
			ProductOption option = new ProductOption();
			option.setSku(item.optString("sku"));
			option.setName(item.optString("name"));
			option.setAmount(item.optString("amount"));
			// note and defaultTime stay null when absent; sku, name and amount default to an empty
			// string.
			option.setNote(item.optString("note", null));
			option.setDefaultTime(item.optString("defaultTime", null));
			options.add(option);
		}
		return options;
	}

	public static void storeCollections(ArrayList options)
	{
		// Keeps the caller's list itself, so later sorting and the zero-amount removal in the load
		// handler act on that same list.
		productOptions = options;
	}

	public static ArrayList getProductOptions()
	{
		return productOptions;
	}

	public static ArrayList<Choice> getArrangements()
	{
		// The same static list as getProductOptions, returned under the Choice type; no copy is
		// made.
		return productOptions;
	}

	public static ArrayList parseProducts(String reply)
	{
		JSONObject data = parse(reply);
		if(data == null)
		{
			return null;
		}
		ArrayList products = new ArrayList();
		JSONArray list = data.optJSONArray("products");
		// A reply without a products array gives an empty list; only an unparseable reply gives
		// null.
		for(int i = 0; list != null && i < list.length(); i++)
		{
			JSONObject item = list.optJSONObject(i);
			Variant product = new Variant();
			product.setSku(item.optString("sku"));
			product.setName(item.optString("name"));
			product.setAmount(item.optString("amount"));
			product.setNote(item.optString("note", null));
			// The enabled flag is the reply's arrivalDeparture value, false when absent.
			product.setEnabled(item.optBoolean("arrivalDeparture"));
			product.setDefaultTime(item.optString("defaultTime", null));
			products.add(product);
		}
		return products;
	}

	/* The reply's count and variants; its rows become the contents of stored arrangement i */
	public static ProductOption parseProductOption(String reply, int i)
	{
		JSONObject data = parse(reply);
		if(data == null)
		{
			return null;
		}
		// The returned option carries only count and variants; the rows go onto arrangement i of
		// the static list, so storeCollections must have run and i must be a valid index there.
		ProductOption option = new ProductOption();
		option.setCount(data.optString("count", null));
		ArrayList variants = new ArrayList();
		JSONArray list = data.optJSONArray("variants");
		for(int z = 0; list != null && z < list.length(); z++)
		{
			Variant variant = new Variant();
			variant.setSku(list.optJSONObject(z).optString("sku"));
			variant.setName(list.optJSONObject(z).optString("name"));
			// Quantity defaults to 0 when missing.
			variant.setQuantity(list.optJSONObject(z).optInt("quantity"));
			variants.add(variant);
		}
		option.setVariants(variants);

		// Each row becomes a HeaderRow, a Basket or a SimpleRow by its type; a missing or unknown
		// type falls through to SimpleRow.
		ArrayList rows = new ArrayList();
		JSONArray items = data.optJSONArray("rows");
		for(int z = 0; items != null && z < items.length(); z++)
		{
			JSONObject item = items.optJSONObject(z);
			if(item.optString("type").equals("header"))
			{
				HeaderRow header = new HeaderRow();
				header.setLabel(item.optString("label"));
				rows.add(header);
			}
			else if(item.optString("type").equals("choice"))
			{
				Basket basket = new Basket();
				// A choice row is labelled by its guest, which createSection later compares with
				// the selected guest numbers.
				basket.setLabel(item.optString("guest"));
				for(int o = 0; o < item.optJSONArray("options").length(); o++)
				{
					// The option and id at the same position are added together; an ids array
					// shorter than options gives an empty id, as optString returns an empty string
					// out of range.
					basket.addOption(item.optJSONArray("options").optString(o));
					basket.addItem(item.optJSONArray("ids").optString(o));
				}
				rows.add(basket);
			}
			else
			{
				SimpleRow row = new SimpleRow();
				row.setLabel(item.optString("label"));
				rows.add(row);
			}
		}
		((ProductOption) productOptions.get(i)).setCollectionItems(rows);
		return option;
	}

	public static void sortProducts()
	{
		// Sorts the shared list in place by title, ignoring case; every element must be a Choice.
		Collections.sort(productOptions, new Comparator()
		{
			public int compare(Object a, Object b)
			{
				return ((Choice) a).getTitle().compareToIgnoreCase(((Choice) b).getTitle());
			}
		});
	}

	public static String formatDescription(String text)
	{
		// Only line feeds become HTML breaks; markup already in text is kept as is.
		return text.replace("\n", "<br/>");
	}

	/* Start page */

	/* Clears the reservation; the catalogue stays */
	public final void reset()
	{
		// guests, groupId, productSummary, resultCode and userDetails are left untouched by reset.
		this.selectedDate = null;
		this.dayLabel = null;
		// Dates and times belong to the current choice, so they are cleared together.
		this.clearTimes();
		this.selectedGuests = new ArrayList<Integer>();
		this.selectedChoice = null;
		this.selection = null;
		this.collectionItems = new ArrayList();
		this.sections = new ArrayList<GroupedResult>();
		this.results = new ArrayList<Boolean>();
		// The code goes back to a fixed placeholder until parseCodeResponse or saveCode sets one.
		this.code = "00000";
		this.customerId = null;
	}

	/* The days and times of one product; each selected choice starts without them */
	private void clearTimes()
	{
		this.arrivalDate = null;
		this.departureDate = null;
		this.startDay = null;
		this.endDay = null;
		this.arrivalTime = null;
		this.departureTime = null;
		this.preferredTime = null;
	}

	/* n new guests, labelled "Gast 1" to "Gast n" */
	public final void setGuestCount(int n)
	{
		// The list is replaced, so names typed for earlier guests are lost; n of zero or less
		// gives no guests. Example: n = 3 gives Gast 1, Gast 2 and Gast 3.
		this.guests = new ArrayList<Address>();
		for(int i = 1; i <= n; i++)
		{
			Address guest = new Address();
			guest.setLabel("Gast " + i);
			this.guests.add(guest);
		}
	}

	public final ArrayList<Address> getGuests()
	{
		return this.guests;
	}

	private static String date(int year, int month, int day)
	{
		// Zero-padded to four, two and two digits; month is printed as given, with no offset
		// added.
		return String.format("%04d-%02d-%02d", year, month, day);
	}

	private static String label(int year, int month, int day)
	{
		// Unpadded display form, day first, separated by slashes.
		return day + "/" + month + "/" + year;
	}

	public final void setDeliveryDate(int year, int month, int day)
	{
		// Paired with setDeliverySlot: this sets the sent form, that one the shown label, and
		// nothing keeps the two in step.
		this.selectedDate = date(year, month, day);
	}

	public final void setDeliverySlot(int year, int month, int day)
	{
		this.dayLabel = label(year, month, day);
	}

	public final String getSelectedDate()
	{
		return this.selectedDate;
	}

	public final String getDayLabel()
	{
		return this.dayLabel;
	}

	/* Choice and times */

	public final void selectChoice(Choice choice)
	{
		this.selectedChoice = choice;
		// Dropping the previous product's dates and times keeps them out of the new product's
		// details.
		this.clearTimes();
		// A grouped choice is cast to ProductOption to pass its rows into the section; a grouped
		// Choice of another class throws ClassCastException.
		if(choice.isGrouped())
		{
			this.selection = new Section(choice.getTitle(), choice.getCode(), ((ProductOption) choice).getCollectionItems());
		}
		else
		{
			this.selection = new Section(choice.getTitle(), choice.getCode());
		}
	}

	public final Choice getSelectedChoice()
	{
		return this.selectedChoice;
	}

	public final Section getSelection()
	{
		return this.selection;
	}

	/* The selection lives only in this object; nothing of it is stored between runs */
	public final void loadSelection(Context ctx)
	{
	}

	/* The range of an arrangement is the time mode of the session */
	public final int getRange()
	{
		// The range is the session's time mode, so setRange overwrites the value setCollectionData
		// read.
		return this.timeMode;
	}

	public final void setRange(int range)
	{
		this.timeMode = range;
	}

	public final int getTimeMode()
	{
		return this.timeMode;
	}

	public final void setSelectedValue(String time)
	{
		this.preferredTime = time;
	}

	public final void setFirstValue(String time)
	{
		// setFirstValue and setArriveTime write the same field, as do setSecondValue and
		// setDepartTime.
		this.arrivalTime = time;
	}

	public final void setSecondValue(String time)
	{
		this.departureTime = time;
	}

	public final void setArriveTime(String time)
	{
		this.arrivalTime = time;
	}

	public final void setDepartTime(String time)
	{
		this.departureTime = time;
	}

	public final void setArrival(int year, int month, int day)
	{
		this.arrivalDate = date(year, month, day);
	}

	public final void setArrivalSlot(int year, int month, int day)
	{
		this.startDay = label(year, month, day);
	}

	public final void setDeparture(int year, int month, int day)
	{
		this.departureDate = date(year, month, day);
	}

	public final void setDepartureSlot(int year, int month, int day)
	{
		this.endDay = label(year, month, day);
	}

	public final String getStartDay()
	{
		return this.startDay;
	}

	public final String getEndDay()
	{
		return this.endDay;
	}

	public final String getArrivalTime()
	{
		return this.arrivalTime;
	}

	public final String getDepartureTime()
	{
		return this.departureTime;
	}

	public final String getPreferredTime()
	{
		return this.preferredTime;
	}

	/* The time a guest is expected: the preferred time, else the arrival time */
	public final String getGuestTime()
	{
		// Example: preferred null and arrival set gives the arrival time; both null gives null.
		return this.preferredTime != null ? this.preferredTime : this.arrivalTime;
	}

	public final ArrayList<Integer> getSelectedGuests()
	{
		return this.selectedGuests;
	}

	public final void setSelectedGuests(ArrayList<Integer> guests)
	{
		this.selectedGuests = guests;
	}

	public final void setGroupId(String groupId)
	{
		this.groupId = groupId;
	}

	public final void setCollectionItems(ArrayList items)
	{
		this.collectionItems = items;
	}

	public final void setProductSummary(String summary)
	{
		this.productSummary = summary;
	}

	/* Sections: one a confirmed product, each booked with one request */

	private ProductDetails details(String productId, String name)
	{
		ProductDetails details = new ProductDetails();
		details.setProductId(productId);
		details.setName(name);
		details.setDate(this.selectedDate);
		// Without arrival or departure dates the product runs on the selected day alone: from and
		// to both fall back to selectedDate.
		details.setFromTime(this.arrivalDate != null ? this.arrivalDate : this.selectedDate);
		details.setToTime(this.departureDate != null ? this.departureDate : this.selectedDate);
		details.setArrivalTime(this.arrivalTime);
		details.setDepartureTime(this.departureTime);
		details.setPreferredTime(this.preferredTime);
		return details;
	}

	/*
	 * A group per selected guest: the product, or for an arrangement the arrangement and the
	 * options chosen for that guest. index is the section's place among the sections.
	 */
	public final GroupedResult createSection(boolean grouped, int index)
	{
		GroupedResult section = new GroupedResult();
		section.setSuccess(grouped);
		// One group per selected guest, in list order; with no guests selected the section has no
		// groups.
		for(Integer guest : this.selectedGuests)
		{
			ArrayList group = new ArrayList();
			// Each group starts with the chosen product, built from the current dates and times,
			// so those must be set before this call.
			group.add(this.details(this.selectedChoice.getCode(), this.selectedChoice.getTitle()));
			for(int i = 0; grouped && i < this.collectionItems.size(); i++)
			{
				// Only Basket rows count, and a basket belongs to a guest when its label equals
				// the guest number as text; guest 2 matches label 2.
				if(this.collectionItems.get(i) instanceof Basket && guest.toString().equals(((Basket) this.collectionItems.get(i)).getLabel()))
				{
					Basket basket = (Basket) this.collectionItems.get(i);
					// The basket's quantity picks both the item id and the option name, so both
					// come from the same position.
					group.add(this.details(basket.getItem(basket.getQuantity()), basket.getOption(basket.getQuantity())));
				}
			}
			section.addGroup(group);
		}
		return section;
	}

	public final void addSection(GroupedResult section)
	{
		this.sections.add(section);
	}

	public final int nextSectionIndex()
	{
		// The place the next added section will take, equal to the current count.
		return this.sections.size();
	}

	public final int getStepCount()
	{
		// Counts sections, not recorded results.
		return this.sections.size();
	}

	public final GroupedResult getBookingData(int i)
	{
		return this.sections.get(i);
	}

	public final void addBookingResult(boolean booked)
	{
		this.results.add(booked);
	}

	public final int countFailures()
	{
		// Counts false entries only; results true, false, false give 2.
		return Collections.frequency(this.results, Boolean.FALSE);
	}

	public final void resetBookings()
	{
		// Keeps the sections, so they can be booked again against a clean result list.
		this.results = new ArrayList<Boolean>();
	}

	public final int getBookingCount()
	{
		return this.results.size();
	}

	public final boolean isBookingValid(int i)
	{
		// Unboxes the i-th recorded result; i must be below getBookingCount.
		return this.results.get(i);
	}

	/* Booking replies */

	public final boolean parseCodeResponse(String reply)
	{
		JSONObject data = parse(reply);
		// A reply without a code key fails and leaves the previous code in place.
		if(data == null || data.optString("code", null) == null)
		{
			return false;
		}
		this.code = data.optString("code");
		return true;
	}

	public final String getReservationCode()
	{
		return this.code;
	}

	public final void saveCode(Context ctx, String code)
	{
		// Sets the code in memory only; nothing is written to preferences.
		this.code = code;
	}

	public final boolean parseCustomerIdResponse(String reply)
	{
		JSONObject data = parse(reply);
		// A reply without customerId fails and keeps the previous id.
		if(data == null || data.optString("customerId", null) == null)
		{
			return false;
		}
		this.customerId = data.optString("customerId");
		return true;
	}

	public final String getCustomerId()
	{
		return this.customerId;
	}

	public static boolean parseBookResponse(String reply)
	{
		JSONObject data = parse(reply);
		// False for an unparseable reply or one without a true booked flag.
		return data != null && data.optBoolean("booked");
	}

	public final boolean parseResultResponse(String reply)
	{
		JSONObject data = parse(reply);
		// Only the key's presence is checked, so a result holding an empty string still succeeds.
		if(data == null || !data.has("result"))
		{
			return false;
		}
		this.resultCode = data.optString("result", null);
		return true;
	}

	public final String getResultCode()
	{
		return this.resultCode;
	}

	/* The user's details, kept between runs */

	public final void loadUserDetails(Context ctx)
	{
		SharedPreferences prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		// Details load only once the first key has been saved; otherwise userDetails keeps its
		// current value, null on a new object.
		if(prefs.contains(USER_FIELDS[0]))
		{
			String[] v = new String[USER_FIELDS.length];
			for(int i = 0; i < v.length; i++)
			{
				// Any of the remaining keys that is missing reads as an empty string.
				v[i] = prefs.getString(USER_FIELDS[i], "");
			}
			// Arguments follow USER_FIELDS order.
			this.userDetails = new ProductInfo(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8]);
		}
	}

	public final ProductInfo getUserDetails()
	{
		return this.userDetails;
	}

	public final void addProduct(ProductInfo details)
	{
		// Replaces the details in memory only; saveProduct writes them to preferences.
		this.userDetails = details;
	}

	public static void saveProduct(Context ctx, ProductInfo p)
	{
		// Values in USER_FIELDS order, so each lands under its own key.
		String[] v = {p.getFirstName(), p.getLastName(), p.getGender(), p.getEmail(), p.getPhone(), p.getStreet(), p.getCity(), p.getZipCode(), p.getCountry()};
		SharedPreferences.Editor editor = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
		for(int i = 0; i < v.length; i++)
		{
			editor.putString(USER_FIELDS[i], v[i]);
		}
		// commit writes synchronously, so the details are stored before this returns.
		editor.commit();
	}

	/* This installation's id, made once */
	public static String getClientId(Context ctx)
	{
		SharedPreferences prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		if(!prefs.contains("client"))
		{
			// A random UUID is made and committed on first use; later calls find the key and
			// return the same id.
			prefs.edit().putString("client", UUID.randomUUID().toString()).commit();
		}
		return prefs.getString("client", null);
	}

	public final void contactSupport(Context ctx, String subject)
	{
		// ACTION_SENDTO with a mailto URI reaches mail apps only; with none installed,
		// startActivity throws ActivityNotFoundException.
		Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + ctx.getString(R.string.booking_support_email)));
		mail.putExtra(Intent.EXTRA_SUBJECT, subject);
		ctx.startActivity(mail);
	}
}
