/*
 * Builds a multi-page booking wizard inside a ViewFlipper. Each show method inflates one page,
 * attaches listener objects that receive this view, and appends the page to the flipper; pages
 * carrying a tag can later be dropped with removeViewByTag. All booking data lives in the shared
 * OrderRepository, which the pages both read and write. The server is reached through
 * SocketRequestTask and other AsyncTasks, whose handler objects receive the replies. The start
 * page is built first, loadCategories then either requests a reservation code or goes straight to
 * submitOrder, and sendBooking sends the final request.
 */
package nl.obbetix.custom.booking;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.sql.Date;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import nl.obbetix.res.ArrayIds;
import nl.obbetix.res.ColorIds;
import nl.obbetix.res.Constants;
import nl.obbetix.res.LayoutIds;
import nl.obbetix.res.ResIds;
import nl.obbetix.res.ResStrings;
import nl.obbetix.custom.checkout.adapters.DecimalPriceAdapter;
import nl.obbetix.custom.checkout.adapters.MixedItemAdapter;
import nl.obbetix.custom.checkout.adapters.PriceAdapter;
import nl.obbetix.custom.checkout.adapters.SimpleTextAdapter;
import nl.obbetix.custom.checkout.model.Address;
import nl.obbetix.custom.checkout.model.Category;
import nl.obbetix.custom.checkout.model.Variant;
import nl.obbetix.custom.checkout.model.Choice;
import nl.obbetix.custom.checkout.model.Basket;
import nl.obbetix.custom.checkout.model.GroupedResult;
import nl.obbetix.custom.checkout.model.ProductDetails;
import nl.obbetix.custom.checkout.model.ProductInfo;
import nl.obbetix.custom.checkout.model.ProductOption;
import nl.obbetix.custom.checkout.task.CategoryFilterTask;
import nl.obbetix.custom.checkout.task.ProductSyncTask;
import nl.obbetix.custom.checkout.task.SocketRequestTask;

public final class ReservationView extends LinearLayout
{
	/**
	 * The context passed to the constructor. Every page is inflated from it, resources are read
	 * through it and the alert dialogs are built on it.
	 */
	Context context;
	/**
	 * Shared booking state together with the host and port used for every socket request. It is
	 * created once in init and cleared by showStartPage rather than replaced, so listeners that
	 * captured this view keep seeing the same repository.
	 */
	OrderRepository reservation;
	ConnectivityManager connectivityManager;
	/**
	 * Holds the wizard pages in the order they were added. showNextPage and showPreviousPage step
	 * through them, and the overridden removeAllViews clears only this container.
	 */
	ViewFlipper flipper;
	
	/**
	 * Filled with two entries per guest, the first-name field and then the last-name field. It is
	 * rebuilt by showGuestForms and scanned by updateContinueButton.
	 */
	private ArrayList<EditText> textFields;
	/**
	 * Holds one box per guest, in the same order as the guest list. A box's position plus one is
	 * the guest number that refreshConfirmButton stores.
	 */
	private ArrayList<CheckBox> checkBoxes;
	/**
	 * Rows collected for the summary page. showStartPage recreates the list empty, and showSummary
	 * casts each entry to LinearLayout before moving it, so only LinearLayouts may be added.
	 */
	ArrayList<View> pageViews;
	ArrayList<RadioButton> radioButtons;

	/**
	 * Its maximum changes with the phase of the flow: 1500 on the start page, the step count plus
	 * 2 in loadCategories, and sendBooking fills it to whatever maximum is current.
	 */
	ProgressBar progressBar;
	private RelativeLayout touchOverlay;

	ArrayList<Category> categories;

	String gender;
	Date startDate;
	Date endDate;
	private TextView continueButton;
	private TextView confirmButton;
	
	View confirmationView;
	/**
	 * Running sum of the products priced in showConfirmation. It is reset to zero by showStartPage
	 * and formatted as the total on the summary page.
	 */
	Double total = 0d;
	
	/* Booleans */
	boolean loading = false;
	boolean autoAdvance = true;
	/**
	 * Recomputed on every updateContinueButton call. While no text fields exist it keeps its last
	 * value and is not consulted.
	 */
	private boolean allFieldsFilled = false;
	
	/* Integers */
	int counter = 0;
	int count = 0;
	
	/* Objects */
	Boolean categoriesLoaded = false;
	
	/**
	 * Stays "000" unless the three-argument constructor supplies a value, which is assigned before
	 * init runs.
	 */
	String code = "000";

	/**
	 * Calls init, which inflates the layout and shows the start page, so the view is usable as
	 * soon as construction returns.
	 */
	public ReservationView(Context c, String id)
	{
		super(c);
		context = c;
		init(id);
	}

	public ReservationView(Context c, String id, String code)
	{
		super(c);
		context = c;
		this.code = code;
		init(id);
	}

	/**
	 * Shows or hides the progress bar and the touch overlay together. The overlay carries the
	 * listener attached in init, so both states always switch as a pair.
	 */
	public final void setProgressVisible(boolean visible)
	{
		if(visible)
		{
			this.progressBar.setVisibility(View.VISIBLE);
			this.touchOverlay.setVisibility(View.VISIBLE);
		}
		else
		{
			this.progressBar.setVisibility(View.GONE);
			this.touchOverlay.setVisibility(View.GONE);
		}
	}	

	/**
	 * Clears only the pages inside the flipper. The root layout inflated in init stays attached to
	 * this LinearLayout, so the progress bar and overlay survive the call.
	 */
	@Override
	public final void removeAllViews()
	{
		if(flipper != null)
		{
			flipper.removeAllViews();
		}
	}

	private void init(String id)
	{
		this.connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The repository is created before any page exists, because showStartPage, called at the
		// end of init, resets it and reads its guests.
		this.reservation = new OrderRepository(id, this.context);
		
		//inflate the layout
		View view = LayoutInflater.from(this.context).inflate(LayoutIds.reservation_main, null);
		
		//retrieve elements from view
		this.flipper = (ViewFlipper) view.findViewById(ResIds.flipper);
		this.progressBar = (ProgressBar) view.findViewById(ResIds.progress_bar);
		this.touchOverlay = (RelativeLayout) view.findViewById(ResIds.touch_overlay);
		
		// The overlay gets its touch listener once, here. setProgressVisible only toggles its
		// visibility afterwards.
		this.touchOverlay.setOnTouchListener(new TouchConsumeListener(this));
		
		//add view to the layout
		this.addView(view);
		// Called last because it needs flipper, progressBar and reservation, all of which are
		// assigned above.
		this.showStartPage();
	}

	void showNextPage()
	{
		// ViewFlipper inherits ViewAnimator behaviour, so stepping past the last page wraps around
		// to the first one.
		this.flipper.showNext();
	}

	void showPreviousPage()
	{
		// Stepping back from the first page wraps around to the last one.
		this.flipper.showPrevious();
	}
	
	/* Collections */
	
	//Display collections in view
	public final void showCollections()
    {
    	// The selected choice must be a ProductOption here, otherwise the cast throws
    	// ClassCastException before any page is built.
    	ProductOption option = (ProductOption)this.reservation.getSelectedChoice();
    	
    	this.reservation.setGroupId(option.getSku());
    	// Must run before the adapter below is created, because the adapter is given the
    	// repository's collectionItems field directly.
    	this.reservation.setCollectionItems(option.getCollectionItems());
    	
    	View view = LayoutInflater.from(this.context).inflate(LayoutIds.collection_list , null);
    	// The tag lets removeViewByTag find and drop this page later.
    	view.setTag("CollectionList");
    	
    	TextView cancelButton = (TextView) view.findViewById(ResIds.back_button);
    	cancelButton.setOnClickListener(new CollectionClickListener(this));
    	
    	TextView confirmButton = (TextView) view.findViewById(ResIds.next_button);
    	// Both buttons get listener objects that receive this view; the page itself holds no
    	// navigation logic.
    	confirmButton.setOnClickListener(new RefreshClickListener(this));
    	
    	TextView heading = (TextView) view.findViewById(ResIds.heading);
    	heading.setText(this.reservation.getSelectedChoice().getTitle());
    	
    	ListView listView = (ListView) view.findViewById(ResIds.collection_list);
    	
    	MixedItemAdapter adapter = new MixedItemAdapter(this.context, this.reservation.collectionItems);
    	
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this, adapter));

        this.flipper.addView(view);
    }

	/**
	 * Builds one page for a single collection item. The item's label names the guest, and its
	 * options become radio buttons. The back listener receives the item, its list position and the
	 * adapter, so it can update that row.
	 */
	void showCollectionProduct(Basket product, MixedItemAdapter adapter, int position)
	{
		View view = LayoutInflater.from(this.context).inflate(LayoutIds.collection_product, null);
		view.setTag("CollectionProduct");

		TextView heading = (TextView) view.findViewById(ResIds.heading);
		heading.setText(this.reservation.getSelectedChoice().getTitle());

		TextView guestName = (TextView) view.findViewById(ResIds.collection_guest);
		// The label must parse as an integer from 1 to the guest count. It is a 1-based guest
		// number: label "2" reads guests.get(1), the second guest.
		int guest = Integer.parseInt(product.getLabel());
		ArrayList<Address> guests = this.reservation.getGuests();
		guestName.setText(guests.get(guest - 1).getFirstName() + " " + guests.get(guest - 1).getLastName());

		// Each option string becomes one radio button. This also replaces the radioButtons list
		// with the buttons of this page.
		this.addRadioButtons((RadioGroup) view.findViewById(ResIds.collection_options), product.getOptions());

		TextView button = (TextView) view.findViewById(ResIds.back_button);
		button.setOnClickListener(new CollectionProductClickListener(this, product, position, adapter));

		this.flipper.addView(view);
	}

	/**
	 * Starts the checkout phase. A reply from the code request goes to CodeHandler; when a code
	 * already exists, submitOrder runs at once instead.
	 */
	public final void loadCategories()
	{
		// With a step count of 3, for example, the maximum becomes 5 and the bar starts at 1 of 5.
		this.progressBar.setMax(this.reservation.getStepCount() + 2);
		this.progressBar.setProgress(1);

		CodeHandler handler = new CodeHandler(this);

		/* "00000" means no reservation code has been issued yet */
		if(this.reservation.getReservationCode().equals("00000"))
		{
			// The request carries the number of guests as text, the fixed times "09:00" and
			// "11:00", and the selected date as both start and end date.
			SocketRequestTask codeRequest = new SocketRequestTask(handler, this.reservation.getHost(), this.reservation.getPort(),
					OrderRepository.buildCodeRequest(Integer.toString(this.reservation.getGuests().size()), "09:00", "11:00", this.reservation.getSelectedDate(), this.reservation.getSelectedDate()));
			codeRequest.execute();
		}
		else
		{
			Log.d("success", "second code: " + this.reservation.getReservationCode());
			this.submitOrder();
		}
	}

	void loadProducts()
	{
		// Works on the repository's list itself, so the removals and the insertion below change
		// the categories the repository holds.
		this.categories = this.reservation.getCategories();

		/* Drop the first arrangements category delivered by the server */
		for(int i = 0; i < this.categories.size(); i++)
		{
			Log.i("Category", "check first: " + this.categories.get(i).getName());

			// Only the first category whose name matches one of these three, ignoring case, is
			// removed. The break stops the scan so that later matches are kept.
			if(this.categories.get(i).getName().equalsIgnoreCase("Arrangementen Schiedam")
					|| this.categories.get(i).getName().equalsIgnoreCase("Arrangementen Zuidwolde")
					|| this.categories.get(i).getName().equalsIgnoreCase("Arrangementen"))
			{
				this.categories.remove(i);
				break;
			}
		}

		Category arrangements = new Category();
		// The id is the list size before insertion. With 5 categories left, for example, the new
		// entry gets id "5" and then sits at index 0.
		arrangements.setId(Integer.toString(this.categories.size()));
		arrangements.setName("Arrangementen");

		boolean missing = true;

		// Checks whether a category named "Arrangementen" survived the removal above. If one did,
		// no second entry is added.
		for(int i = 0; i < this.categories.size(); i++)
		{
			if(this.categories.get(i).getName().equalsIgnoreCase("Arrangementen"))
			{
				missing = false;
			}
		}

		if(missing)
		{
			this.categories.add(0, arrangements);
		}

		ProductsLoadedHandler productsHandler = new ProductsLoadedHandler(this);
		// Both tasks are started without waiting; their results arrive later through
		// ProductsLoadedHandler and RepositoryLoadHandler.
		new CategoryFilterTask(productsHandler, this.categories, this.reservation, this.reservation.getHost(), this.reservation.getPort()).execute();

		RepositoryLoadHandler repositoryHandler = new RepositoryLoadHandler(this);
		new ProductSyncTask(repositoryHandler, this.reservation).execute();

		// Set as soon as the tasks are started, not when they finish, so it does not show that any
		// products have arrived.
		this.categoriesLoaded = true;
	}

	/* Removes free products, then every category except the first that has no products left */
	void removeEmptyProducts()
	{
		for(int i = 0; i < this.categories.size(); i++)
		{
			ArrayList products = this.categories.get(i).getProducts();

			if(products != null)
			{
				// Runs backwards because each removal shifts the later items down. A forward loop
				// would skip the item right after each removed one.
				for(int z = products.size() - 1; z >= 0; z--)
				{
					Variant product = (Variant) products.get(z);

					// Only the exact strings "0.00" and "00.00" count as free. "0", "0.0" and a
					// null amount are all kept.
					if(product.getAmount() != null && (product.getAmount().equals("0.00") || product.getAmount().equals("00.00")))
					{
						this.categories.get(i).getProducts().remove(z);
					}
				}
			}
		}

		// Also runs backwards so removals do not shift indexes that are still to be checked. The
		// condition i > 0 is what keeps index 0.
		for(int i = this.categories.size() - 1; i > 0; i--)
		{
			if(this.categories.get(i).getProducts() == null || this.categories.get(i).getProducts().size() == 0)
			{
				this.categories.remove(i);
			}
		}
	}
	
	public final void showAllCategories()
	{
		View view = LayoutInflater.from(this.context).inflate(LayoutIds.all_categories, null);
		// The tag lets removeViewByTag find and drop this page later.
		view.setTag("allcategories");
		
		Log.d("servero", "all categories");
		
		ListView listView = (ListView) view.findViewById(ResIds.list);
		listView.setDivider(this.context.getResources().getDrawable(Constants.list_divider));
		listView.setCacheColorHint(Color.TRANSPARENT);

		listView.setAdapter(new SimpleTextAdapter(this.context, this.categories));
		// Picking a row is handled by CategorySelectListener, which receives this view and can
		// lead on to showProducts.
		listView.setOnItemClickListener(new CategorySelectListener(this));
		
		TextView cancelButton = (TextView) view.findViewById(ResIds.back_button);
		cancelButton.setOnClickListener(new AllCategoriesClickListener(this));

		this.flipper.addView(view);
	}
	
	/**
	 * Adds a product page for the given category, or, when category is null, steps back one page
	 * and drops the page tagged "products".
	 */
	public final void showProducts(Category category)
	{
		/* No category: go back and drop the products page */
		if(category == null)
		{
			Log.d(">>", "einai null");
			this.flipper.showPrevious();
			// Steps back before removing, so the flipper shows the previous page rather than
			// whatever follows the removed page.
			this.removeViewByTag("products");
		}
		else
		{
			Log.d("special", "spe");
			/* Show products on screen */
			View view = LayoutInflater.from(this.context).inflate(LayoutIds.product_list, null);
			view.setTag("products");
			
			TextView heading = (TextView) view.findViewById(ResIds.heading);
			heading.setText(category.getName());

			ListView listView = (ListView) view.findViewById(ResIds.list);
			listView.setDivider(this.context.getResources().getDrawable(Constants.list_divider));
			listView.setCacheColorHint(Color.TRANSPARENT);
			
			ArrayList products = category.getProducts();
			
			// A click listener is attached only when there are products. An empty or null list
			// shows the empty-text view and leaves the rows without one.
			if(products != null && products.size() > 0)
			{
				listView.setAdapter(new DecimalPriceAdapter(this.context, products));
				listView.setOnItemClickListener(new ItemPickClickListener(this, products));
			}
			else
			{
				TextView empty = (TextView) view.findViewById(ResIds.empty_text);
				empty.setVisibility(View.VISIBLE);
			}

			TextView cancelButton = (TextView) view.findViewById(ResIds.back_button);
			cancelButton.setOnClickListener(new ProductsClickListener(this));

			this.flipper.addView(view);
		}
	}
	
	/**
	 * Builds a description page. The note is shown as HTML in a WebView and the amount is split
	 * into whole and cent fields. Buttons go back or hand the choice to
	 * ProductActionClickListener. The page is tagged "Description".
	 */
	public final void showDescription(Choice choice)
	{
		View view = LayoutInflater.from(this.context).inflate(LayoutIds.description, null);
		
		TextView backButton = (TextView) view.findViewById(ResIds.back_button);
		backButton.setOnClickListener(new DescriptionClickListener(this));
		
		TextView addButton = (TextView) view.findViewById(ResIds.next_button);
		addButton.setOnClickListener(new ProductActionClickListener(this, choice));
		
		TextView heading = (TextView) view.findViewById(ResIds.heading);
		heading.setText(choice.getTitle());

		view.setTag("Description");

		//Replace bracketed tags in the text with spaces
		String pattern = "\\[[^\\[]*?\\]";
		// When the note is null, the page shows the no-description string resource instead of the
		// HTML built below.
		String description = choice.getNote();
		String mime = "text/html";
		String encoding = "utf-8";
		String history = null;
		String data = this.context.getResources().getString(ResStrings.no_description);
		
		WebView webView = (WebView) view.findViewById(ResIds.web_view);

		if (description != null)
		{
			description = OrderRepository.formatDescription(description);
			// The lazy pattern cannot contain "[" between its brackets. "a[b]c" becomes "a c", and
			// in "[[x]" only "[x]" matches, which leaves "[ ".
			description = description.replaceAll(pattern, " ");
			description = "<html><head><style type=\"text/css\"> .centeredImage{text-align:center; margin-top:0px; margin-bottom:0px; padding:0px;}</style><body>" + description + "</body></html>";
			
			data = description;
		}

		// The history variable is null, so both the base URL and the history URL passed here are
		// null.
		webView.loadDataWithBaseURL(history, data, mime, encoding, history);

		TextView price = (TextView) view.findViewById(ResIds.price_whole);
		String priceString = choice.getAmount();      
		// The split takes a regular expression, so the dot is escaped. For "12.50" this shows "12"
		// and ",50". For "12.505" the cents are cut, not rounded, to ",50". "12.5" gives ",5".
		// "12" leaves the whole-number field as inflated and the cents empty. getAmount() must not
		// be null.
		String[] separated = priceString.split("\\.");

		if (separated != null && separated.length > 1)
		{
			price.setText("" + separated[0]);
		}

		TextView centTextView = (TextView) view.findViewById(ResIds.price_cents);
		String cents = "";
		
		if (separated != null && separated.length >= 2)
		{
			if (separated[1].length() > 2)
			{
				cents = "," + separated[1].substring(0, 2);
				centTextView.setText(cents);
			}
			else
			{
				cents = "," + separated[1];
				centTextView.setText(cents);
			}
		}
		else
		{
			cents = "";
			centTextView.setText(cents);
		}

		this.flipper.addView(view);
	}
	
	/**
	 * Builds product ids and name lists from the grouped result and sends one options request.
	 * BookRecursionHandler receives the reply together with the step count taken when the request
	 * was made.
	 */
	public final void showOptions(GroupedResult result)
	{
		int count = this.reservation.getStepCount();
		ArrayList<String> pids = new ArrayList<String>();
		ArrayList<String> choices = new ArrayList<String>();
		ArrayList<ArrayList<String>> names = new ArrayList<ArrayList<String>>();
		ProductDetails details = null;

		/* Without groups every item shares the same single choice list */
		if(!result.getSuccess())
		{
			// On an unsuccessful result the group id is set to "0". Every group contributes its
			// first entry's product id, and details ends up holding the last group's first entry.
			this.reservation.setGroupId("0");

			for(int i = 0; i < result.getGroupCount(); i++)
			{
				details = result.getDetails(i, 0);
				pids.add(details.getProductId());
			}

			choices.add(details.getName());

			for(int i = 0; i < result.getGroupCount(); i++)
			{
				// The same choices list object is added once per group, so all groups share one
				// list holding a single name.
				names.add(choices);
			}
		}
		else
		{
			for(int i = 0; i < result.getGroupCount(); i++)
			{
				ArrayList<String> group = new ArrayList<String>();

				for(int z = 0; z < result.getGroup(i).size(); z++)
				{
					details = result.getDetails(i, z);
					group.add(details.getName());
				}
				
				// Uses details from the last entry of the group, so each group's product id comes
				// from its final item.
				pids.add(details.getProductId());
				names.add(group);
			}
		}

		BookRecursionHandler bookHandler = new BookRecursionHandler(this, count);
		
		// The request is only sent when at least one entry was read. Its date and times come from
		// the last details object visited.
		if (details != null)
		{
			SocketRequestTask task = new SocketRequestTask(bookHandler, this.reservation.getHost(), this.reservation.getPort(),
					OrderRepository.buildOptionsRequest(this.reservation.getReservationCode(), this.reservation.getCustomerId(), details.getDate(), details.getFromTime(), details.getToTime(), "0", "0", details.getArrivalTime(), details.getDepartureTime(), details.getPreferredTime(), names, pids));
			task.execute();
		}
	}
	
	/**
	 * Builds the confirmation page for the selected choice. It shows the date, the last selected
	 * guest and the price for all selected guests, adds that price to total, and fills the time
	 * rows according to grouping and time mode.
	 */
	public final void showConfirmation(boolean confirm)
	{
		Choice choice = this.reservation.getSelectedChoice();

		View view = LayoutInflater.from(this.context).inflate(LayoutIds.product_confirmation, null);
		view.setTag("ProductConfirmation");
		
		LinearLayout opts = (LinearLayout) view.findViewById(ResIds.options_layout);

		TextView dateText = (TextView) view.findViewById(ResIds.date_text);
		
		if(this.reservation.getTimeMode() == 1 && confirm)
		{
			// Only time mode 1 combined with confirm shows a start-to-end range. Every other case
			// shows the single day label.
			dateText.setText(this.reservation.getStartDay() + " tot " + this.reservation.getEndDay());
		}
		else
		{
			dateText.setText(this.reservation.getDayLabel());
		}

		TextView guestName = (TextView) view.findViewById(ResIds.guest_name);
		int persons = this.reservation.getSelectedGuests().size();
		
		Log.d("ID", "numberof:" + persons);
		
		// The selected guests must be non-empty, or persons - 1 is -1 and get fails. The entries
		// are 1-based guest numbers, hence last - 1 below.
		int last = this.reservation.getSelectedGuests().get(persons - 1);
		guestName.setText(this.reservation.getGuests().get(last - 1).getFirstName());
		
		Log.d("ID", "lastguestof:" + last);

		TextView productDetails = (TextView) view.findViewById(ResIds.product_details);
		String details = "1x " + choice.getTitle() + " " + '\u20ac' + choice.getAmount();

		this.reservation.setProductSummary(details);

		productDetails.setText(details);

		TextView productPrice = (TextView) view.findViewById(ResIds.total_price);
		// With 2 selected guests and an amount of "12.50", price is 2 × 12.5 = 25.0. An amount
		// that does not parse throws NumberFormatException.
		Double price = persons * Double.valueOf(choice.getAmount().trim());
		// Always shows two decimals, with no forced leading digit: 25.0 gives "25.00" and 0.5
		// gives ".50". The decimal separator follows the default locale.
		DecimalFormat df = new DecimalFormat("###.00");
		String priceString = df.format(price);
		
		productPrice.setText("" + '\u20ac' + priceString);
		
		// Added every time this page is built, so showing the page twice for one product counts
		// its price twice.
		this.total += price;

		LinearLayout options = (LinearLayout) view.findViewById(ResIds.time_rows);

		// An ungrouped choice decides the row type by its own enabled flag. Grouped choices decide
		// by time mode: modes 1 and 2 show arrival and departure rows, mode 3 shows one
		// preferred-time row, and any other mode adds no rows.
		if(!choice.isGrouped())
		{
			this.addTimeRows(options, choice.isEnabled());
		}
		else if(this.reservation.getTimeMode() == 2)
		{
			this.addTimeRows(options, true);
		}
		else if(this.reservation.getTimeMode() == 3)
		{
			this.addTimeRows(options, false);
		}
		else
		{
			if(this.reservation.getTimeMode() == 1)
			{
				this.addTimeRows(options, true);
			}
		}

		TextView cancelButton = (TextView) view.findViewById(ResIds.cancel_button);
		// The cancel and back listeners both receive this page's price, while the confirm listener
		// receives the options layout and the confirm flag.
		cancelButton.setOnClickListener(new QuantityClickListener(this, price));
		
		TextView confirmButton = (TextView) view.findViewById(ResIds.next_button);
		confirmButton.setOnClickListener(new AddCategoryClickListener(this, opts, confirm));
		
		TextView backButton = (TextView) view.findViewById(ResIds.back_button);
		backButton.setOnClickListener(new ConfirmPriceClickListener(this, price));

		this.flipper.addView(view);
	}

	/* Interface */
	
	public final void showStartPage()
	{
		// Resets the wizard for a new booking: total, repository and the summary rows are all
		// cleared before the first page is built.
		this.total = 0d;
		this.loading = true;
		
		this.reservation.reset();
		
		this.pageViews = new ArrayList<View>();
		
		View view = LayoutInflater.from(this.context).inflate(LayoutIds.start_page, null);
		
		Spinner personSpinner = (Spinner) view.findViewById(ResIds.guest_count_spinner);
		LinearLayout formHolder = (LinearLayout) view.findViewById(ResIds.guest_forms);
		this.showGuestForms(formHolder);
		
		// setProgress is limited by the maximum in force at the time of the call, and it runs
		// before the maximum becomes 1500.
		this.progressBar.setProgress(100);
		this.progressBar.setMax(1500);
		
		personSpinner.setAdapter(new CustomSpinnerAdapter(this, this.context, LayoutIds.spinner_item, this.context.getResources().getStringArray(ArrayIds.guest_counts)));
		personSpinner.setSelection(1);
		// The count of 2 is stored directly alongside selecting spinner row 1, so it does not
		// depend on the selection listener having fired.
		this.reservation.setGuestCount(2);

		personSpinner.setOnItemSelectedListener(new LayoutSpinnerSelectListener(this, formHolder));

		TextView deliveryDate = (TextView) view.findViewById(ResIds.date_picker);
		deliveryDate.setOnClickListener(new DeliveryDatePickerClickListener(this, deliveryDate));
		
		this.continueButton = (TextView) view.findViewById(ResIds.continue_button);
		// Starts disabled; updateContinueButton enables it once every name field has text and a
		// date is selected.
		this.continueButton.setEnabled(false);
		this.continueButton.setOnClickListener(new SubmitOrderClickListener(this));
		
		this.flipper.addView(view);
	}
	
	/**
	 * Replaces the holder's children with one form per guest. Each name field gets a watcher bound
	 * to that guest's Address, and the fields are collected for updateContinueButton.
	 */
	public final void showGuestForms(LinearLayout holder)
	{
		if(holder.getChildCount() > 0)
		{
			holder.removeAllViews();
		}

		LayoutInflater vi = LayoutInflater.from(this.context);

		ArrayList<Address> persons = this.reservation.getGuests();
		
		if(this.textFields != null)
		{
			this.textFields.clear();
		}

		// A new list is created even after the clear above, so the list any earlier holder kept is
		// emptied as well.
		this.textFields = new ArrayList<EditText>();

		if(persons != null)
		{
			for(int i = 0; i < persons.size(); i++)
			{
				Address address = persons.get(i);
				View lastItem = vi.inflate(LayoutIds.guest_form, null);

				TextView heading = (TextView) lastItem.findViewById(ResIds.label_field);
				heading.setText(address.getLabel());

				EditText firstName = (EditText) lastItem.findViewById(ResIds.first_name);
				firstName.addTextChangedListener(new FirstNameWatcher(this, address));
				this.textFields.add(firstName);

				EditText lastName = (EditText) lastItem.findViewById(ResIds.last_name);
				lastName.addTextChangedListener(new LastNameWatcher(this, address));
				this.textFields.add(lastName);

				holder.addView(lastItem);
			}
		}
	}
	
	/**
	 * Fills the holder with time rows. When preferred is true it adds arrival and departure rows,
	 * otherwise one preferred-time row, and then one row per selected guest except the last.
	 */
	private void addTimeRows(LinearLayout holder, boolean preferred)
	{
		if(holder.getChildCount() > 0)
		{
			holder.removeAllViews();
		}

		LayoutInflater vi = LayoutInflater.from(this.context);

		if(preferred)
		{
			/* Time from View */
			View arrivalTime = vi.inflate(LayoutIds.detail_row, null);

			TextView kind = (TextView) arrivalTime.findViewById(ResIds.row_label);
			TextView time = (TextView) arrivalTime.findViewById(ResIds.row_value);
			
			String chosenTime = this.reservation.getArrivalTime();

			kind.setText("Aankomsttijd");
			time.setText(chosenTime);

			holder.addView(arrivalTime);

			/* Time to View */
			View departureTime = vi.inflate(LayoutIds.detail_row, null);

			TextView departureKind = (TextView) departureTime.findViewById(ResIds.row_label);
			TextView departureValue = (TextView) departureTime.findViewById(ResIds.row_value);

			String endTime = this.reservation.getDepartureTime();

			departureKind.setText("Vertrektijd");
			departureValue.setText(endTime);

			holder.addView(departureTime);
		}
		else
		{
			/* Preferred time view */
			View preferredTime = vi.inflate(LayoutIds.detail_row, null);

			TextView kind = (TextView) preferredTime.findViewById(ResIds.row_label);
			TextView value = (TextView) preferredTime.findViewById(ResIds.row_value);

			String time = this.reservation.getPreferredTime();

			kind.setText("Tijd");
			value.setText(time);

			holder.addView(preferredTime);
		}

		/* One row for every selected guest except the last */
		ArrayList<Integer> guests = this.reservation.getSelectedGuests();

		if(guests != null)
		{
			// Stops one short of the end because the last selected guest already appears as the
			// guest name on the confirmation page. With guests [1, 3], only guest 1 gets a row
			// here.
			for(int i = 0; i < guests.size() - 1; i++)
			{
				int id = guests.get(i);
				// Selected guest numbers are 1-based, so guest 3 reads index 2 of the guest list.
				Address address = this.reservation.getGuests().get(id - 1);

				View smallView = vi.inflate(LayoutIds.detail_row, null);

				TextView type = (TextView) smallView.findViewById(ResIds.row_label);
				TextView small = (TextView) smallView.findViewById(ResIds.row_value);

				type.setText(address.getFirstName());
				small.setText(this.reservation.getGuestTime());

				holder.addView(smallView);
			}
		}
	}

	/* Order */
	
	public final void updateContinueButton()
	{
		// Does nothing until the start page has created the continue button.
		if(this.continueButton != null && this.reservation != null)
		{
			if(this.textFields != null)
			{
				this.allFieldsFilled = true;
				
				for(EditText field : this.textFields)
				{
					// matches("") is true only for an empty string, so a field holding just spaces
					// still counts as filled.
					if (field.getText() == null || field.getText().toString().matches(""))
					{
						allFieldsFilled = false;
					}
				}
			}

			// All three must hold: the fields exist, a date is selected and every field has text.
			// Otherwise the button is disabled.
			if(this.textFields != null && this.reservation.getSelectedDate() != null && allFieldsFilled)
			{
				this.continueButton.setEnabled(true);
			}
			else
			{
				this.continueButton.setEnabled(false);
			}
		}
	}

	/**
	 * Sends the final booking request of the given type and then waits up to two seconds for it.
	 * Type "0" is sent only when every booking passes isBookingValid; otherwise a dialog is shown
	 * and nothing is sent.
	 */
	public final void sendBooking(String type)
	{
		// Fills the bar to whatever maximum is currently set.
		this.progressBar.setProgress(this.progressBar.getMax());

		BookingResponseHandler handler = new BookingResponseHandler(this, type);
		String clientId = OrderRepository.getClientId(this.context);

		// Loaded before the request is built, so the log line below and the request see the stored
		// selection.
		this.reservation.loadSelection(this.context);

		Log.d("selection", ":::" + this.reservation.getSelection());

		AsyncTask task;

		if(type.equals("0"))
		{
			boolean valid = true;

			// Stops at the first invalid booking. Zero bookings leaves valid true, so the request
			// is sent.
			for(int i = 0; i < this.reservation.getBookingCount(); i++)
			{
				if(!this.reservation.isBookingValid(i))
				{
					Log.d("book", "error " + this.reservation.isBookingValid(i));
					valid = false;
					break;
				}
			}

			if(valid)
			{
				// execute returns the same task object, which is kept so it can be waited on
				// below.
				task = new SocketRequestTask(handler, this.reservation.getHost(), this.reservation.getPort(),
						OrderRepository.buildBookingRequest(clientId, this.getResources().getString(ResStrings.client_prefix) + clientId, type)).execute();
			}
			else
			{
				String message = String.format(this.context.getString(ResStrings.booking_incomplete), this.context.getString(ResStrings.venue_name));

				AlertDialog prompt = new AlertDialog.Builder(context).create();
				prompt.setTitle("Reserveren");
				prompt.setMessage(message);
				prompt.setCancelable(false);
				prompt.setOnKeyListener(new BlockKeyListener(this));

				prompt.setButton("OK", new DismissDialogListener(this, prompt));

				prompt.setIcon(Constants.dialog_icon);
				// Hides the progress bar and overlay so the dialog is not covered while no request
				// is running.
				setProgressVisible(false);
				prompt.show();

				task = null;
			}
		}
		else
		{
			task = new SocketRequestTask(handler, this.reservation.getHost(), this.reservation.getPort(),
					OrderRepository.buildBookingRequest(clientId, this.getResources().getString(ResStrings.client_prefix) + clientId, type)).execute();
		}

		/* Wait briefly for the request to finish */
		if(task != null)
		{
			try
			{
				// Blocks the calling thread for up to 2000 ms. Interruption, a failure inside the
				// task and a timeout are only printed, so the method returns normally in every
				// case.
				task.get(2000L, TimeUnit.MILLISECONDS);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			catch (ExecutionException e)
			{
				e.printStackTrace();
			}
			catch (TimeoutException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Sends the stored user details together with the reservation code as a customer request.
	 * CustomerIdHandler receives the reply.
	 */
	public final void submitOrder()
	{
		CustomerIdHandler handler = new CustomerIdHandler(this);
		// The details must already be loaded; each getter below is called on this object without a
		// null check.
		ProductInfo product = this.reservation.getUserDetails();
		
		SocketRequestTask task = new SocketRequestTask(handler, this.reservation.getHost(), this.reservation.getPort(),
				OrderRepository.buildCustomerRequest(this.reservation.getReservationCode(), product.getFirstName(), product.getLastName(), product.getGender(), product.getStreet(), product.getCity(), product.getZipCode(), product.getCountry(), product.getEmail(), product.getPhone()));
		task.execute();
	}
	
	/**
	 * Builds a page for picking one time from the time_options array. It starts at the choice's
	 * default time when that time is listed, and the OK button is enabled only through the spinner
	 * listener.
	 */
	public final void showPreferredTime(Choice choice)
	{
		View view = LayoutInflater.from(this.context).inflate(LayoutIds.preferred_time, null);
		view.setTag("PreferredTime");
		
		TextView cancelButton = (TextView) view.findViewById(ResIds.back_button);
		cancelButton.setOnClickListener(new PreferredTimeClickListener(this));
		
		TextView heading = (TextView) view.findViewById(ResIds.heading);
		heading.setText(choice.getTitle());

		TextView okButton = (TextView) view.findViewById(ResIds.next_button);
		
		Spinner spinner = (Spinner) view.findViewById(ResIds.start_time_spinner);
		String[] entries = this.context.getResources().getStringArray(ArrayIds.time_options);

		int current = 0;
		
		// Matches exactly. When no entry matches, or the default is null, the spinner stays on row
		// 0.
		for (int i = 0; i < entries.length; i++)
		{
			if (choice.getDefaultTime() != null && choice.getDefaultTime().equals(entries[i]))
			{
				current = i;
			}
		}

		spinner.setSelection(current);
		spinner.setOnItemSelectedListener(new SpinnerEnableSelectListener(this, spinner, okButton));
		
		// Starts disabled; SpinnerEnableSelectListener receives the button and can enable it on
		// selection.
		okButton.setEnabled(false);
		okButton.setOnClickListener(new SpinnerConfirmClickListener(this, spinner, choice));

		this.flipper.addView(view);
	}
	
	/**
	 * Builds a page with start and end time spinners. The start spinner is placed at the default
	 * time and the end spinner at its last row, and a notice dialog is shown over the new page.
	 */
	public final void showArriveDepartureTime(Choice choice)
	{
		View view = LayoutInflater.from(this.context).inflate(LayoutIds.arrive_departure_time, null);
		view.setTag("ArriveDepartureTime");
		
		TextView cancelButton = (TextView) view.findViewById(ResIds.back_button);
		cancelButton.setOnClickListener(new ArriveDepartureTimeClickListener(this));
		
		TextView heading = (TextView) view.findViewById(ResIds.heading);
		heading.setText(choice.getTitle());

		TextView okButton = (TextView) view.findViewById(ResIds.next_button);

		/* Spinners */
		Spinner spinnerStart = (Spinner) view.findViewById(ResIds.start_time_spinner);
		Spinner spinnerEnd = (Spinner) view.findViewById(ResIds.end_time_spinner);
		// Uses the adapter the spinner already has from the layout. The start spinner below is set
		// from the time_options array instead.
		spinnerEnd.setSelection(spinnerEnd.getCount() - 1);
		
		String[] entries = this.context.getResources().getStringArray(ArrayIds.time_options);

		int current = 0;
		
		for (int i = 0; i < entries.length; i++)
		{
			if (choice.getDefaultTime() != null && choice.getDefaultTime().equals(entries[i]))
			{
				current = i;
			}
		}

		spinnerStart.setSelection(current);
		spinnerStart.setOnItemSelectedListener(new SpinnerSelectionEnabler(this, spinnerStart, spinnerEnd, okButton));
		// Both spinners share one listener type that receives both spinners and the OK button, so
		// a change to either one can update the button.
		spinnerEnd.setOnItemSelectedListener(new SpinnerSelectionEnabler(this, spinnerStart, spinnerEnd, okButton));
		
		okButton.setEnabled(false);
		okButton.setOnClickListener(new SaveSelectionClickListener(this, spinnerStart, spinnerEnd, choice));

		this.flipper.addView(view);
		
		// The dialog cannot be dismissed by cancelling, and its key listener receives this view.
		// It is dismissed only through the button's DismissDialogListener.
		AlertDialog prompt = new AlertDialog.Builder(context).create();
		prompt.setTitle("Let op!");
		prompt.setMessage("Deze tijden houden wij slechts aan voor het inplannen van eventuele behandelingen");
		prompt.setCancelable(false);
		prompt.setOnKeyListener(new BlockKeyListener(this));
		
		prompt.setButton("Doorgaan", new DismissDialogListener(this, prompt));
		
		prompt.setIcon(Constants.dialog_icon);
		prompt.show();
	}

	/**
	 * Like showArriveDepartureTime, but it adds arrival and departure day fields with their own
	 * click listeners, and it does not move the start spinner to a default time.
	 */
	void showArriveDepartureDayTime(Choice choice)
	{
		View view = LayoutInflater.from(this.context).inflate(LayoutIds.arrive_departure_day_time, null);
		view.setTag("ArriveDepartureDayTime");

		TextView cancelButton = (TextView) view.findViewById(ResIds.back_button);
		cancelButton.setOnClickListener(new ArriveDepartureDayClickListener(this));

		TextView heading = (TextView) view.findViewById(ResIds.heading);
		heading.setText(choice.getTitle());

		TextView arrivalDay = (TextView) view.findViewById(ResIds.arrival_day);
		arrivalDay.setOnClickListener(new ArrivalDayClickListener(this, arrivalDay));

		TextView departureDay = (TextView) view.findViewById(ResIds.departure_day);
		departureDay.setOnClickListener(new DepartureDayClickListener(this, departureDay));

		TextView okButton = (TextView) view.findViewById(ResIds.next_button);

		/* Spinners */
		Spinner spinnerStart = (Spinner) view.findViewById(ResIds.start_time_spinner);
		Spinner spinnerEnd = (Spinner) view.findViewById(ResIds.end_time_spinner);
		spinnerEnd.setSelection(spinnerEnd.getCount() - 1);

		spinnerStart.setOnItemSelectedListener(new SpinnerSelectionEnabler(this, spinnerStart, spinnerEnd, okButton));
		spinnerEnd.setOnItemSelectedListener(new SpinnerSelectionEnabler(this, spinnerStart, spinnerEnd, okButton));

		okButton.setEnabled(false);
		// The confirm listener receives both spinners, both day fields and the choice, so it can
		// read them all when pressed.
		okButton.setOnClickListener(new DayTimeConfirmClickListener(this, spinnerStart, spinnerEnd, arrivalDay, departureDay, choice));

		this.flipper.addView(view);

		AlertDialog prompt = new AlertDialog.Builder(context).create();
		prompt.setTitle("Let op!");
		prompt.setMessage("Deze tijden houden wij slechts aan voor het inplannen van eventuele behandelingen");
		prompt.setCancelable(false);
		prompt.setOnKeyListener(new BlockKeyListener(this));

		prompt.setButton("Voortgaan", new DismissDialogListener(this, prompt));

		prompt.setIcon(Constants.dialog_icon);
		prompt.show();
	}
	
	/**
	 * Adds a single email verification page whose button runs ResetClickListener.
	 */
	public final void showEmailVerification()
	{
		View view = LayoutInflater.from(this.context).inflate(LayoutIds.email_verification, null);
		view.setTag("EmailVerification");
		
		TextView button = (TextView) view.findViewById(ResIds.verify_button);
		button.setOnClickListener(new ResetClickListener(this));
		
		this.flipper.addView(view);
	}
	
	/**
	 * Builds the summary page. The confirm flag switches between a review page and a final
	 * confirmation page, which changes the tag, heading, back-button text, checkbox gating and
	 * confirm container.
	 */
	public final void showSummary(boolean confirm)
	{
		// Cleared here, while showStartPage sets it; no other method shown changes it.
		loading = false;
		
		/* My reservation */
		confirmationView = LayoutInflater.from(this.context).inflate(LayoutIds.my_reservation, null);		
		
		if(!confirm)
		{
			confirmationView.setTag("MijnReservation");
		}
		else
		{
			confirmationView.setTag("FinalMijnReservation");
		}
		
		TextView heading = (TextView) confirmationView.findViewById(ResIds.heading);
		
		if(confirm)
		{
			heading.setText("Reservering bevestigen");			
		}

		LinearLayout summary = (LinearLayout) confirmationView.findViewById(ResIds.summary_list);

		if(summary.getChildCount() > 0)
		{
			summary.removeAllViews();
		}
		
		Log.d("tableofviews", "size:" + this.pageViews.size());
		
		for(int i = 0; i < this.pageViews.size(); i++)
		{
			LinearLayout temp = (LinearLayout) this.pageViews.get(i);

			// A view can have only one parent. Each row is detached from its previous page before
			// being added, otherwise addView throws IllegalStateException.
			final ViewGroup tempParent = (ViewGroup) temp.getParent();

			if (tempParent != null)
			{
				tempParent.removeView(temp);
			}

			// A new params object is made for each row, with margins of 3, 15, 5 and 0 pixels for
			// left, top, right and bottom.
			LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			buttonParams.setMargins(3, 15, 5, 0);
			temp.setLayoutParams(buttonParams);

			buttonParams.gravity = Gravity.CENTER;

			summary.addView(temp);
		}

		TextView priceText = (TextView) confirmationView.findViewById(ResIds.total_price);
		DecimalFormat df = new DecimalFormat("###.00");
		// Uses the same "###.00" pattern as showConfirmation: a total of 37.5 shows "37.50".
		String priceString = df.format(total);
		
		priceText.setText("" + '\u20ac' + priceString);

		TextView quitButton = (TextView) confirmationView.findViewById(ResIds.cancel_button);
		quitButton.setOnClickListener(new CancelReservationClickListener(this));

		TextView nextButton = (TextView) confirmationView.findViewById(ResIds.next_button);
		
		if(confirm)
		{
			// On the final page the next button starts disabled; the checkbox listener below
			// receives the button and the mark.
			nextButton.setEnabled(false);
		}
		
		// One listener type serves both variants, and the confirm flag tells it which one it is
		// on.
		nextButton.setOnClickListener(new ConnectionCheckClickListener(this, confirm));

		LinearLayout confirmContainer = (LinearLayout) confirmationView.findViewById(ResIds.confirm_container);
		
		TextView dialogMessage = (TextView) confirmationView.findViewById(ResIds.terms_text);
		dialogMessage.setText(String.format(this.context.getString(ResStrings.terms_format), this.context.getString(ResStrings.venue_name)));
		
		if(confirm)
		{
			ImageView mark = (ImageView) confirmationView.findViewById(ResIds.confirm_mark);
			mark.setVisibility(View.INVISIBLE);
			
			CheckBox button = (CheckBox) confirmationView.findViewById(ResIds.checkbox);
			button.setOnCheckedChangeListener(new CheckedVisibilityListener(this, mark, nextButton));
		}
		
		TextView contactButton = (TextView) confirmationView.findViewById(ResIds.contact_button);
		contactButton.setOnClickListener(new SupportClickListener(this));
		
		TextView cancelButton = (TextView) confirmationView.findViewById(ResIds.back_button);
		
		if(confirm)
		{
			cancelButton.setText("Terug");			
		}
		
		cancelButton.setOnClickListener(new NavigateClickListener(this, confirm));

		// The confirm container is shown only on the final page.
		if(!confirm)
		{
			confirmContainer.setVisibility(View.GONE);
		}
		else
		{
			confirmContainer.setVisibility(View.VISIBLE);
		}

		this.flipper.addView(confirmationView);
	}
	
	/**
	 * Builds the user details form and prefills it from the saved details. The gender field is set
	 * from the radio buttons, and the submit listener receives every field plus the back button.
	 */
	public final void showUserDetails()
	{
		View view = LayoutInflater.from(this.context).inflate(LayoutIds.user_details, null);
		view.setTag("UserDetails");
		
		EditText firstName = (EditText) view.findViewById(ResIds.first_name);
		EditText lastName = (EditText) view.findViewById(ResIds.last_name);
		EditText email = (EditText) view.findViewById(ResIds.email);
		EditText phone = (EditText) view.findViewById(ResIds.phone);
		EditText street = (EditText) view.findViewById(ResIds.street);
		EditText city = (EditText) view.findViewById(ResIds.label_field);
		EditText zipCode = (EditText) view.findViewById(ResIds.zip_code);
		EditText country = (EditText) view.findViewById(ResIds.country);

		RadioButton male = (RadioButton) view.findViewById(ResIds.male);
		RadioButton female = (RadioButton) view.findViewById(ResIds.female);

		// Must run before the check below so that getUserDetails returns the saved values.
		this.reservation.loadUserDetails(this.context);
		
		// The details are prefilled only when they exist and hold a non-empty first name. The
		// first name itself must not be null, or equals throws.
		if(this.reservation.getUserDetails() != null && !this.reservation.getUserDetails().getFirstName().equals(""))
		{
			ProductInfo details = this.reservation.getUserDetails();

			firstName.setText(details.getFirstName());
			lastName.setText(details.getLastName());
			email.setText(details.getEmail());
			phone.setText(details.getPhone());
			street.setText(details.getStreet());
			city.setText(details.getCity());
			zipCode.setText(details.getZipCode());
			country.setText(details.getCountry());

			// Only the exact value "2" checks female; any other saved value checks male.
			if(details.getGender().equals("2"))
			{
				female.setChecked(true);
			}
			else
			{
				male.setChecked(true);
			}
		}

		// Reads the state after prefilling. If neither button is checked, gender becomes "2".
		if(male.isChecked())
		{
			this.gender = "1";
		}
		else
		{
			this.gender = "2";
		}

		male.setOnClickListener(new MaleClickListener(this));
		female.setOnClickListener(new FemaleClickListener(this));

		TextView cancelButton = (TextView) view.findViewById(ResIds.back_button);
		cancelButton.setOnClickListener(new UserDetailsClickListener(this));

		TextView okButton = (TextView) view.findViewById(ResIds.next_button);
		okButton.setOnClickListener(new SubmitFormClickListener(this, firstName, lastName, email, phone, street, city, zipCode, country, cancelButton));

		this.flipper.addView(view);
	}
	
	/* Persons View */

	public final void showSelectedGuests(String info)
	{
		// Builds one selectable row per guest. The confirm button stays disabled until
		// refreshConfirmButton finds a checked box.
		View view = LayoutInflater.from(this.context).inflate(LayoutIds.selected_guests, null);
		view.setTag("SelectedGuests");
		
		TextView heading = (TextView) view.findViewById(ResIds.heading);
		heading.setText(info);
		
		LinearLayout layout = (LinearLayout) view.findViewById(ResIds.guest_list);
		
		if(layout.getChildCount() > 0)
		{
			layout.removeAllViews();
		}

		LayoutInflater vi = LayoutInflater.from(this.context);

		ArrayList<Address> persons = this.reservation.getGuests();

		if(this.checkBoxes != null)
		{
			this.checkBoxes.clear();
		}
		
		// A new list is created even after the clear, so the list any earlier caller kept is
		// emptied as well.
		this.checkBoxes = new ArrayList<CheckBox>();

		if(persons != null)
		{
			for(int i = 0; i < persons.size(); i++)
			{
				Address address = persons.get(i);
				View selection = vi.inflate(LayoutIds.guest_selection_item, null);
				
				ImageView mark = (ImageView) selection.findViewById(ResIds.check_mark);

				TextView name = (TextView) selection.findViewById(ResIds.guest_full_name);
				name.setText(address.getFirstName() + " " + address.getLastName());

				CheckBox check = (CheckBox) selection.findViewById(ResIds.checkbox);
				// The listener receives this view and the row's mark image, so a check change can
				// update the mark.
				check.setOnCheckedChangeListener(new ToggleVisibilityListener(this, mark));
				this.checkBoxes.add(check);
				layout.addView(selection);
			}
		}

		this.confirmButton = (TextView) view.findViewById(ResIds.next_button);
		this.confirmButton.setEnabled(false);
		this.confirmButton.setOnClickListener(new ContinueClickListener(this));
		
		TextView cancelButton = (TextView) view.findViewById(ResIds.back_button);
		cancelButton.setOnClickListener(new GuestsClickListener(this));

		this.flipper.addView(view);
	}

	public final void refreshConfirmButton()
	{
		ArrayList<Integer> selected = new ArrayList<Integer>();
		Boolean anyChecked = false;

		if(this.confirmButton != null && this.reservation != null)
		{
			if(this.checkBoxes != null)
			{
				// Numbering starts at 1 so that the stored numbers match the get(id - 1) lookups
				// elsewhere. Checking the first and third boxes stores [1, 3].
				int i = 1;
								
				for(CheckBox c : this.checkBoxes)
				{
					if(c.isChecked())
					{
						anyChecked = true;
						selected.add(i);

						Log.d("ID", "Id of selected guest: " + i);
					}
					
					i++;
				}
			}
			
			// anyChecked means at least one box is checked. With none checked the button is
			// disabled, but the selection stored earlier is left as it was.
			if(this.checkBoxes != null && anyChecked)
			{
				this.reservation.setSelectedGuests(selected);
				this.confirmButton.setEnabled(true);
			}
			else
			{
				this.confirmButton.setEnabled(false);
			}
		}
	}
	
	/**
	 * Lists the arrangements from the static OrderRepository.getArrangements. When that returns
	 * null, the list gets no adapter and no click listener.
	 */
	public final void showArrangements()
	{
		View view = LayoutInflater.from(this.context).inflate(LayoutIds.product_list, null);
		// Uses the same product_list layout as showProducts, but with the tag "collections", so
		// removing "products" does not remove this page.
		view.setTag("collections");
		
		TextView heading = (TextView) view.findViewById(ResIds.heading);
		heading.setText("Arrangementen");

		ListView listView = (ListView) view.findViewById(ResIds.list);
		listView.setDivider(this.context.getResources().getDrawable(Constants.list_divider));		
		listView.setCacheColorHint(Color.TRANSPARENT);

		ArrayList<Choice> arrangements = OrderRepository.getArrangements();

		if (arrangements != null)
		{
			listView.setAdapter(new PriceAdapter(this.context, arrangements));
			listView.setOnItemClickListener(new ProductItemClickListener(this, arrangements));
		}

		TextView cancelButton = (TextView) view.findViewById(ResIds.back_button);
		cancelButton.setOnClickListener(new CollectionsClickListener(this));
		
		this.flipper.addView(view);
	}
	
	/* User Interface */

	public final void removeViewByTag(String tag)
	{
		// findViewWithTag returns the first matching view, which can be the flipper itself or a
		// nested child, so at most one view is removed per call.
		View receipt = this.flipper.findViewWithTag(tag);
		
		if(receipt != null)
		{
			this.flipper.removeView(receipt);
		}
	}
	
	/**
	 * Adds one styled radio button per value to the group, in order.
	 */
	private void addRadioButtons(RadioGroup radio, ArrayList<String> vals)
	{
		// Replaced on every call, so it only holds the buttons of the most recent group.
		this.radioButtons = new ArrayList<RadioButton>();
		
		for(int i = 0; i < vals.size(); i++)
		{
			RadioButton radioButton = new RadioButton(this.context);
			radioButton.setText(vals.get(i));
			radioButton.setTextColor(this.context.getResources().getColor(ColorIds.text_color));
			radioButton.setButtonDrawable(Constants.radio_button);
			
			this.radioButtons.add(radioButton);
			radio.addView(radioButton);
		}
	}
}
