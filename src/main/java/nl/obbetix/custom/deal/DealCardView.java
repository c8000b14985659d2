/*
 * Shows one deal as a card in a ViewFlipper. The constructor adds the main screen (image,
 * countdown, favorite and share buttons) and starts fetching the deal and its image. The detail
 * screen and the card form are inflated only on first use and appended after it, so showNextScreen
 * and showPreviousScreen step through main, detail and form. All state lives in static fields that
 * the package's listeners and the DealHandler given to each task read and write, so a new instance
 * overwrites the previous one's. Callers must set currentDeal before any detail, share or redeem
 * method, and must build the detail and form screens before filling or validating them.
 */
package nl.obbetix.custom.deal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;

import androidx.core.content.FileProvider;

import nl.obbetix.R;
import nl.obbetix.base.AppConfigReader;
import nl.obbetix.base.IntentChooser;
import nl.obbetix.base.controls.DealCountdown;
import nl.obbetix.base.controls.LinkClickFactory;
import nl.obbetix.custom.card.CardWidget;
import nl.obbetix.custom.card.model.CardFetchTask;
import nl.obbetix.custom.card.model.CardItem;
import nl.obbetix.custom.card.model.CardModel;
import nl.obbetix.custom.card.model.CardSaveTask;
import nl.obbetix.custom.deal.net.DealFetchTask;
import nl.obbetix.custom.deal.net.ImageLoadTask;

public final class DealCardView extends LinearLayout {

	static TextView titleView;
	static TextView priceView;
	static TextView descriptionView;
	static TextView conditionsView;
	static TextView lastNameField;
	static TextView emailField;
	static TextView cardNumberField;
	static TextView cityField;
	/**
	 * Context of the newest instance, used by every static method for strings, dialogs and tasks.
	 */
	static Context context;
	/**
	 * Holds the screens as children in the order they were added: main screen, then detail, then
	 * form.
	 */
	static ViewFlipper screenFlipper;
	static ImageView iconView;
	static LayoutInflater inflater;
	static TextView firstNameField;
	static ProgressBar progressBar;
	static String baseUrl;
	static String serviceUrl;
	static String appId;
	static String appName;
	private static String urlSuffix;
	/**
	 * Path of the local image file that the email and Twitter shares attach.
	 */
	static String imagePath;
	/**
	 * Result of the last date check in showDeal, or the constructor's value until that runs.
	 */
	static Boolean validDeal;
	/**
	 * Countdown of the current valid deal, kept so the next showDeal can cancel its timer.
	 */
	static DealCountdown countdown;
	private static LinearLayout buttonBar;
	private static ImageButton favoriteButton;
	private static ImageButton shareButton;
	/**
	 * Deal shown by every screen; the detail, share and redeem methods dereference it without a
	 * null check.
	 */
	static PeriodInfo currentDeal;
	private static Integer dealId;
	static View mainScreenView;
	private static RelativeLayout touchOverlay;
	/**
	 * The "card_unit" preferences, holding one boolean per deal id that isDealUsed reads.
	 */
	private static SharedPreferences prefs;
	static SharedPreferences.Editor prefsEditor;
	static Button actionButton;
	/**
	 * Set once the detail screen is in the flipper; each constructor resets it so the new flipper
	 * gets its own detail screen.
	 */
	static Boolean detailLoaded = false;
	/**
	 * Same as detailLoaded, but for the card form.
	 */
	static Boolean formLoaded = false;
	/**
	 * Card data used for redeeming: loaded from the stored "validCardModel" config, then replaced
	 * by a validated form entry.
	 */
	static CardModel cardModel = new CardModel();
	static TextView linkView;
	private String sourceTag;

	public DealCardView(Context context, int dealId, String embedUrl, String suffix, String serviceEndpoint, String appId, String appName, String sourceTag, Boolean currentValidity) {
		super(context);

		// The arguments go into static fields so that listeners and static methods can reach them
		// without a reference to this view.
		DealCardView.dealId = dealId;
		DealCardView.validDeal = currentValidity;
		DealCardView.context = context;
		DealCardView.baseUrl = embedUrl;
		DealCardView.urlSuffix = suffix;

		DealCardView.serviceUrl = serviceEndpoint;
		DealCardView.appId = appId;
		DealCardView.appName = appName;
		this.sourceTag = sourceTag;

		DealCardView.inflater = (LayoutInflater) DealCardView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		detailLoaded = false;
		formLoaded = false;

		View loadingScreenView = inflater.inflate(R.layout.deal_container, null);
		progressBar = loadingScreenView.findViewById(R.id.progress_bar);
		DealCardView.touchOverlay = loadingScreenView.findViewById(R.id.touch_overlay);
		// Its listener consumes touches whenever setLoading makes the overlay visible.
		touchOverlay.setOnTouchListener(new ConsumeTouchListener(this));

		setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT ));
		setGravity(Gravity.CENTER);
		addView(loadingScreenView);

		// These fades apply to every showNext and showPrevious between screens.
		screenFlipper = (ViewFlipper) loadingScreenView.findViewById(R.id.screen_flipper);
		screenFlipper.setInAnimation(AnimationUtils.loadAnimation(loadingScreenView.getContext(), android.R.anim.fade_in));
		screenFlipper.setOutAnimation(AnimationUtils.loadAnimation(loadingScreenView.getContext(), android.R.anim.fade_out));

		// setLoading needs progressBar and touchOverlay, which is why both are looked up first.
		setLoading(true);

		if(DealCardView.context != null)
		{
	        // Example: serviceUrl "S/", deal_path "deal/" and appId "12" give "S/deal/12"; the
	        // task's result goes to a new DealHandler.
	        String url = DealCardView.serviceUrl.concat(context.getString(R.string.deal_path).concat(DealCardView.appId));
			new DealFetchTask(DealCardView.context, new DealHandler(), url).execute();
		}

		// Must be set before isDealUsed runs, because that method reads prefs without a null
		// check.
		prefs = DealCardView.context.getSharedPreferences(
                "card_unit", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        try {
        	 // On a JSON error the exception is only logged, and cardModel keeps its existing
        	 // contents.
        	 cardModel.fromJson(AppConfigReader.read(DealCardView.context, "validCardModel", "validCardModel"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		mainScreenView = inflater.inflate(R.layout.deal_main, null);

		buttonBar = (LinearLayout) mainScreenView.findViewById(R.id.button_bar);
		iconView = (ImageView) mainScreenView.findViewById(R.id.deal_image);
		favoriteButton = (ImageButton) mainScreenView.findViewById(R.id.favorite_button);
		favoriteButton.setOnClickListener(new DealButtonListener(this));
		shareButton = (ImageButton) mainScreenView.findViewById(R.id.share_button);

		// Starts with the generic image baseUrl + urlSuffix, the same one updateDealView loads for
		// an invalid deal.
		loadImage(DealCardView.baseUrl.concat(DealCardView.urlSuffix));

		// The bar and both buttons stay hidden until updateDealView is called with a valid deal.
		buttonBar.setVisibility(View.GONE);
		favoriteButton.setVisibility(View.GONE);
		shareButton.setVisibility(View.GONE);
		shareButton.setOnClickListener(new ShareChooserClickListener(this));

		setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT ));
		setGravity(Gravity.CENTER);
		setLoading(false);

		// As the first child, the main screen is the one shown; detail and form are appended
		// later.
		screenFlipper.setTag("screen1");
		screenFlipper.addView(mainScreenView);
	}

	/**
	 * Checks the form. On success it rebuilds cardModel from the fields; on failure it shows a
	 * dialog with the first problem found and focuses that field. A non-blank card number passes
	 * on its own. Otherwise first name, city and a pattern-matching email are needed, checked in
	 * that order, and last name is never required. Example: empty card number, first name "Ann"
	 * and blank city give error_city with focus on city, whatever the email holds.
	 */
	static Boolean validateForm() {

		Boolean result = true;
		String message = "";
		String title = context.getString(R.string.form_error_title);

		// the name, city and e-mail fields are only required when no card number was entered
		if (TextUtils.isEmpty(cardNumberField.getText().toString().trim())) {

			if (TextUtils.isEmpty(firstNameField.getText().toString().trim())) {
				message = context.getString(R.string.error_first_name);
				firstNameField.requestFocus();
				result = false;
			}

			else  if (TextUtils.isEmpty(cityField.getText().toString().trim())) {
				message = context.getString(R.string.error_city);
				cityField.requestFocus();
				result = false;
			}

			else {
				final String mail = emailField.getText().toString().trim();

				if (mail == null || !Patterns.EMAIL_ADDRESS.matcher(mail)
						.matches()) {
					message = context.getString(R.string.error_email);
					emailField.requestFocus();
					result = false;
				}

			}
		}

        if (result) {
            // Replaces the model loaded from config; all five values are stored untrimmed,
            // including those that were not checked.
            cardModel = new CardModel();
            cardModel.setAppId(appId);
            cardModel.setFirstName(firstNameField.getText().toString());
            cardModel.setLastName(lastNameField.getText().toString());
            cardModel.setCity(cityField.getText().toString());
            cardModel.setEmail(emailField.getText().toString());
            cardModel.setCardNumber(cardNumberField.getText().toString());

            cardModel.setIgnoreOffset(true);
            cardModel.setValid(true);
        }
		else {
			// The dialog can't be cancelled, so only OK, through DismissDialogListener, closes it.
			new AlertDialog.Builder(context)
					.setTitle(title)
					.setMessage(message)
					.setCancelable(false)
					.setPositiveButton("OK",
							new DismissDialogListener()).show();
		}

		return result;
	}

	/**
	 * Shows the loading overlay and posts cardModel to serviceUrl + card_create_path + "?app=" +
	 * its app id. Call it only after validateForm returned true, so that cardModel holds the
	 * form's entry; the reply goes to a new DealHandler.
	 */
	static void submitForm() {
		setLoading(true);

		String url = DealCardView.serviceUrl.concat(context.getString(R.string.card_create_path));
		new CardFetchTask(context, new DealHandler(), url.concat("?app=".concat(cardModel.getAppId())), cardModel).execute();
	}

	/**
	 * Rewrites the detail texts from currentDeal and enables actionButton; the views are assigned
	 * in showDetailScreen, which must run first.
	 */
	static void fillDetailScreen() {
		linkView.setOnClickListener(LinkClickFactory.create(context, currentDeal.getDisclaimer()));

		titleView.setText(currentDeal.getProductName());

		String price = "";

		//Check null en empty
		if (currentDeal.getPrice() != null && !currentDeal.getPrice().equals("")) {
			// A non-empty price goes on its own line after a space, e.g. "9,95" becomes a line
			// break then " 9,95"; null or empty shows nothing.
			price = "\n " + currentDeal.getPrice();
		}

		priceView.setText(price);
		descriptionView.setText(currentDeal.getDescription());
		conditionsView.setText(currentDeal.getManual());
		actionButton.setEnabled(true);

	}

	public static PeriodInfo getCurrentDeal() {
		return currentDeal;
	}

	/**
	 * Only exactly 100 picks the enabled background; any other value, such as the 50 the watchers
	 * pass, picks the disabled one.
	 */
	static void setFieldStyle(TextView textView, int opacity) {
		if (opacity == 100) {
			textView.setBackgroundResource(R.drawable.field_enabled);
		} else {
			textView.setBackgroundResource(R.drawable.field_disabled);
		}
	}

	public static void setCurrentDeal(PeriodInfo pCurrentDeal) {
		DealCardView.currentDeal = pCurrentDeal;
	}

	/**
	 * Needs currentDeal with a non-null price and a non-empty period. Any exception is caught and
	 * logged, and then no chooser opens.
	 */
	static void shareByEmail(DealCardView dc) {

		try {

			// Formats the end date as an English short weekday, then day-month-year and 24-hour
			// time.
			SimpleDateFormat sdf = new SimpleDateFormat("EE dd-MM-yyyy HH:mm", Locale.ENGLISH);

			String price = "";

			if (!currentDeal.getPrice().equals("")) {
				price = currentDeal.getPrice();
			}

			// Capitalizes the first letter, e.g. "week" becomes "Week"; an empty period throws
			// here and the catch ends the method.
			String period = currentDeal.getPeriod().substring(0, 1)
					.toUpperCase(Locale.ENGLISH) + currentDeal.getPeriod().substring(1);

			String shareurl = "http://appserver.example/proxy.php?img=";

			// The share link carries the app icon URL and a share text, each URL-encoded, plus the
			// app key, all as query parameters.
			shareurl = shareurl.concat(URLEncoder.encode(String.format(
					"http://appserver.example/cms/applications/%s/Icon.png",context.getString(R.string.app_key)))).concat("&text=" + URLEncoder.encode(String.format(context.getString(R.string.share_text),dc.getResources().getString(R.string.app_name))))
					.concat("&app=" + dc.getResources().getString(R.string.app_key));

			// Example: appName "A", period "Week", product "Lamp" and price "10" give "A Deal van
			// de Week: Lamp 10".
			String subject = appName.concat(" Deal van de ").concat(period)
					.concat(": ").concat(currentDeal.getProductName()).concat(" ")
					.concat(price);

			// The HTML body lists product, price, description and end date, and links the word
			// Download to the share link.
			String message = String.format("Ik wil je graag wijzen op de volgende topdeal:<br> <br><b>%s Deal van de %s</b><br> %s<br>Prijs: %s<br>%s<br>Deze deal loopt tot: %s <br><a href=\"%s\"> Download</a>  de App en maak gebruik van deze deal!",

					appName, period,currentDeal.getProductName(), currentDeal.getPrice(), currentDeal.getDescription(),
					sdf.format(currentDeal.getEndDate()), shareurl);

			// getUriForFile throws when no provider with this authority is declared or the file
			// lies outside its configured paths; the catch then ends the share.
			final File imageFile = new File( imagePath);
			// A content URI that the mail app may read; a file URI is refused when the chooser starts.
			Uri path = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imageFile);

			final Intent emailIntent = new android.content.Intent(
					android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/html");
			// The recipient list holds one empty address, so the user fills it in.
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { "" });
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			// insert text in email
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html
					.fromHtml("<html><head>" + "<title></title><body>"
							+ message + "</body></html>"));

			// insert path in email
			emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, path);
			// Lets the receiving app read the content URI passed in EXTRA_STREAM.
			emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			context.startActivity(IntentChooser.create(context, emailIntent, "Send via email", ""));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Shows or hides the spinner and the touch-consuming overlay together; the constructor must
	 * have assigned both views.
	 */
	public static void setLoading(boolean loading) {
		if (loading) {
			progressBar.setVisibility(View.VISIBLE);
			touchOverlay.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.GONE);
			touchOverlay.setVisibility(View.GONE);
		}

	}

	/**
	 * Builds the card form and appends it as the flipper's last child; callers check formLoaded
	 * first so it is not added twice. The contact fields share one FormTextWatcher and the card
	 * number gets a PrimaryFieldWatcher, and both drive the submit button. An exception is logged
	 * and skips formLoaded and the final setLoading(false).
	 */
	public static void showFormScreen() {
		try {
			progressBar.setIndeterminate(true);
			setLoading(true);
			View cardFormView = inflater.inflate(R.layout.deal_card_form, null);
			firstNameField = cardFormView.findViewById(R.id.first_name);
			lastNameField = cardFormView.findViewById(R.id.last_name);
			cityField = cardFormView.findViewById(R.id.city);
			emailField = cardFormView.findViewById(R.id.email);
			cardNumberField = cardFormView.findViewById(R.id.card_number);

			final Button submitButton = cardFormView.findViewById(R.id.submit_button);
			final Button backButton = cardFormView.findViewById(R.id.back_button);

			FormTextWatcher formFieldsWatcher = new FormTextWatcher(submitButton);
			PrimaryFieldWatcher primaryFieldWatcher = new PrimaryFieldWatcher(submitButton);

			backButton.setOnClickListener(new BackClickListener());

			firstNameField.addTextChangedListener(formFieldsWatcher);
			lastNameField.addTextChangedListener(formFieldsWatcher);
			cityField.addTextChangedListener(formFieldsWatcher);
			emailField.addTextChangedListener(formFieldsWatcher);
			cardNumberField.addTextChangedListener(primaryFieldWatcher);

			submitButton.setOnClickListener(new SubmitClickListener());

			screenFlipper.setTag("screen3");
			screenFlipper.addView(cardFormView);

			formLoaded = true;

			progressBar.setIndeterminate(false);
			setLoading(false);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * When valid, the image URL is baseUrl + deal_image_path + getImage(), which needs
	 * currentDeal to be non-null.
	 */
	static void updateDealView(Boolean currentValidity) {

		if (!currentValidity) { //generieke image
            DealCardView.loadImage(DealCardView.baseUrl.concat(DealCardView.urlSuffix));
		} else {
            // Example: baseUrl "B/", deal_image_path "img/" and image "7.jpg" give "B/img/7.jpg".
            DealCardView.loadImage(DealCardView.baseUrl.concat(context.getResources().getString(R.string.deal_image_path).concat(currentDeal.getImage())));
		}

		iconView.setScaleType(ImageView.ScaleType.FIT_XY);
		// The bar and both buttons are visible only for a valid deal.
		buttonBar.setVisibility(currentValidity ? View.VISIBLE : View.GONE);
		favoriteButton.setVisibility(currentValidity ? View.VISIBLE : View.GONE);
		shareButton.setVisibility(currentValidity ? View.VISIBLE : View.GONE);

	}

	/**
	 * Shows the loading overlay and fetches the image in the background; the result goes to a new
	 * DealHandler.
	 */
	private static void loadImage(String url) {
		setLoading(true);
		new ImageLoadTask(new DealHandler()).execute(new String[] { url });
	}

	/**
	 * Reads the flag keyed by the deal id from the "card_unit" preferences and updates the
	 * button background as a side effect. Returns false when no deal is set.
	 */
	public static Boolean isDealUsed() {

		Boolean used = false;
		if (currentDeal != null) {

			// A deal id that was never stored counts as unused, through the default false.
			used = prefs.getBoolean(currentDeal.getId(), false);

			if (!used) {
				favoriteButton.setBackgroundResource(R.drawable.favorite_off);
			}
			else {
				favoriteButton.setBackgroundResource(R.drawable.favorite_on);
			}
		}

		return used;
	}




	/**
	 * Returns the id given to the constructor, not the id of currentDeal.
	 */
	public static Integer getDealId() {
		return dealId;
	}

	/**
	 * Checks currentDeal against the current time, restarts the countdown when the deal is valid,
	 * then updates the image, the buttons and the favorite icon.
	 */
	static void showDeal() {

		final Date today = new Date();

		// Valid only when both dates exist, the start is strictly before now and the end strictly
		// after it; a missing deal or date counts as invalid.
		validDeal = (currentDeal != null
				&& currentDeal.getStartDate() != null
				&& currentDeal.getEndDate() != null && currentDeal
				.getStartDate().compareTo(today) < 0
				&& currentDeal.getEndDate().compareTo(today) > 0);

		// Cancels the earlier timer, so the old countdown can't keep running next to a new one.
		if (countdown != null) {
			countdown.getTimer().cancel();
		}

		if (validDeal) {

			final Calendar endDateCalendar = Calendar.getInstance();
			endDateCalendar.setTime(currentDeal.getEndDate());

			// Each valid refresh replaces the running countdown with a new one to the end date;
			// when it finishes, DealEndedListener switches to the invalid look.
			countdown = new DealCountdown(mainScreenView, endDateCalendar);
			countdown.setListener(new DealEndedListener());

		}

		iconView.setScaleType(ImageView.ScaleType.FIT_XY);
		updateDealView(validDeal);
		// Called for its side effect of setting the favorite icon to on or off.
		isDealUsed();
	}

	/**
	 * Redeems quantity "1" of the current deal, using its id as the deal id and the card number
	 * from cardModel.
	 */
	static void redeemDeal() {
		setLoading(true);

		// Posts one CardItem to serviceUrl + card_redeem_path + "?app=" + appId, and needs a
		// non-null currentDeal; the reply goes to a new DealHandler.
		String url = DealCardView.serviceUrl.concat(context.getString(R.string.card_redeem_path));

		ArrayList<CardItem> cards = new ArrayList<>();
		final CardItem newCard = new CardItem();

		newCard.setDealId(currentDeal.getId());
		newCard.setAppId(DealCardView.appId);
		newCard.setQuantity("1");
		newCard.setCardNumber(cardModel.getCardNumber());

		cards.add(newCard);

        new CardSaveTask(context, new DealHandler(), url.concat("?app=".concat(newCard.getAppId())), cards, false).execute();
	}

	/**
	 * Builds the detail screen and appends it after the main screen; DealButtonListener checks
	 * detailLoaded before calling, and a non-null currentDeal is needed. Back flips to the
	 * previous child, and the action button goes to NextStepClickListener. An exception, such as
	 * one from a null currentDeal, is logged and skips detailLoaded and the final
	 * setLoading(false), so the overlay stays up.
	 */
	static void showDetailScreen() {

		try {
			progressBar.setIndeterminate(false);

			setLoading(true);

			final View cardDetailView = inflater.inflate(R.layout.deal_detail, null);
			titleView = cardDetailView.findViewById(R.id.deal_title);
			priceView = cardDetailView.findViewById(R.id.deal_price);

			String price = "";

			//Check null en empty
			if (currentDeal.getPrice() != null && !currentDeal.getPrice().equals("")) {
				price = "\n " + currentDeal.getPrice();
			}

			priceView.setText(price);
			descriptionView = cardDetailView.findViewById(R.id.deal_description);
			descriptionView.setText(currentDeal.getDescription());
			conditionsView = cardDetailView.findViewById(R.id.deal_conditions);
			conditionsView.setText(currentDeal.getManual());
			linkView = cardDetailView.findViewById(R.id.deal_link);
			linkView.setOnClickListener(LinkClickFactory.create(context, currentDeal.getDisclaimer()));
			actionButton = cardDetailView.findViewById(R.id.action_button);
			actionButton.setOnClickListener(new NextStepClickListener());
			final Button backButton = cardDetailView.findViewById(R.id.detail_back_button);
			backButton.setOnClickListener(new BackClickListener());

			screenFlipper.setTag("screen2");
			screenFlipper.addView(cardDetailView);

			// Sets the title, which is set only there, and repeats the texts set above.
			fillDetailScreen();

			detailLoaded = true;

			setLoading(false);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	static void showNextScreen() {
		// ViewFlipper wraps around, so showNext on the last child goes back to the main screen.
		screenFlipper.showNext();
	}

	/**
	 * Controleer of er een geldige kaart actief is.
	 *
	 * @return True als er een geldige kaart actief is of False als dit niet het geval is
	 */
	static Boolean hasActiveCard() {

		// True only when card data exists, has not expired and has a non-empty card number.
		if (CardWidget.getCardData() != null
				&& !CardWidget.getCardData().isExpired()
				&& !CardWidget.getCardData().getCardNumber().equals("")) {
			return true;
		} else {
			return false;
		}

	}

	static void showPreviousScreen() {
		// showPrevious on the main screen wraps around to the last child added.
		screenFlipper.showPrevious();
	}

	/**
	 * After the form got a card: back to the detail screen, whose button now redeems the deal.
	 */
	static void showCardSaved() {
		// Refills before flipping, so the detail screen shows currentDeal with an enabled action
		// button.
		fillDetailScreen();
		showPreviousScreen();
	}

	/**
	 * Clears only the flipper's screens and does not call super, so the container inflated in the
	 * constructor stays attached.
	 */
	@Override
	public void removeAllViews() {
		if (screenFlipper != null) screenFlipper.removeAllViews();
	}

}
