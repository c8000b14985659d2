/*
 * Builds the card unit's screens inside a ViewFlipper and keeps them in step with one shared card
 * model. The constructor adds the entry form as child 0 and wires its watchers and listeners.
 * showCardScreen appends the card screen, refreshScreen appends one voucher screen per call, and
 * updateCardViews copies cardData into the card screen. Nearly all state is static and set by the
 * most recently built instance, which the package's listeners read directly. A widget must
 * therefore be constructed before any static method here is called.
 */
package nl.obbetix.custom.card;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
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

import org.json.JSONException;

import nl.obbetix.res.Constants;
import nl.obbetix.res.LayoutIds;
import nl.obbetix.res.ResIds;
import nl.obbetix.res.ResStrings;
import nl.obbetix.base.AppConfigReader;
import nl.obbetix.base.BitmapLoader;
import nl.obbetix.base.controls.LinkClickFactory;
import nl.obbetix.base.controls.camera.CameraControl;
import nl.obbetix.custom.card.model.CardModel;
import nl.obbetix.custom.deal.DealCardView;

public final class CardWidget extends LinearLayout
{
    /**
     * Overwritten by each new widget, so it reflects the last one created.
     */
    private static Integer appIndex;

    private static LayoutInflater layoutInflater;

    // views
    private static CardWidget instance;
    /**
     * setLoading shows and hides this bar together with touchOverlay, and both exist only after
     * the constructor has run.
     */
    private static ProgressBar loadingBar;
    /**
     * Shown together with the loading bar while a request is running, and it carries an
     * OverlayTouchListener.
     */
    private static RelativeLayout touchOverlay;
    private static Button activateButton;
    private static Button voucherButton;
    private static Button submitButton;
    private static ImageButton addCardButton;
    private static TextView cardHolderView;
    private static TextView cardNumberView;
    private static TextView cardSubtitleView;
    private static TextView cardCodeView;
    private static ImageView cardImageView;

    private static TextView voucherTitleView;
    private static TextView voucherDetailView;
    private static TextView voucherSubtitleView;
    private static TextView voucherFooterView;
    private static TextView voucherLinkView;

    /**
     * Shared by every listener in the package, and replaced as a whole by setCardData and
     * SaveCardListener.
     */
    static CardModel cardData = new CardModel();
    /**
     * Becomes true once showCardScreen has added the card screen, and callers check it so the
     * screen is not added twice.
     */
    static Boolean screenShown = false;

    /**
     * Child order is 0 for the form and 1 for the card screen, followed by any voucher screens
     * that refreshScreen appends.
     */
    static ViewFlipper screenFlipper;

    SharedPreferences prefs;
    static SharedPreferences.Editor prefsEditor;

    /**
     * Stays true until CameraToggleListener first opens the camera.
     */
    boolean allowCamera = true;

    /**
     * OpenCardActivityListener casts this context to Activity, so a non-Activity context fails
     * there.
     */
    static Context appContext;

    CameraControl cameraControl;

    TextView nameField;
    TextView surnameField;
    TextView cityField;
    TextView emailField;
    TextView codeField;

    static String appFullName, appName, baseUrl, imageUrl;

    private TextView emptyMessageView;
    private ImageView cardImage;

    public CardWidget(Context context, int appId, String appUrl, String appTag, String appPic, String appFullTitle, CameraControl cameraCtrl) {
        super(context);
        appIndex = Integer.valueOf(appId);
        appContext = context;
        appName = appTag;
        baseUrl = appUrl;
        imageUrl = appPic;
        appFullName = appFullTitle;
        cameraControl = cameraCtrl;
        instance = this;

        layoutInflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Reset because the new flipper has no card screen yet, even if an earlier instance had
        // shown one.
        screenShown = false;

        View view = layoutInflater.inflate(LayoutIds.cardWidget, null);

        // Views
        loadingBar = (ProgressBar) view.findViewById(ResIds.progress_bar);
        touchOverlay = (RelativeLayout) view.findViewById(ResIds.touch_overlay);
        touchOverlay.setOnTouchListener(new OverlayTouchListener(this));

        setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        setGravity(Gravity.CENTER);
        addView(view);

        screenFlipper = (ViewFlipper) view.findViewById(ResIds.screenFlipper);
        screenFlipper.setInAnimation(AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in));
        screenFlipper.setOutAnimation(AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_out));

        // A private store whose "image" key is read by SaveCardListener and updateEmptyMessage.
        prefs = appContext.getSharedPreferences("card_unit", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // A failure here is only logged. Construction continues, and the form may be left partly
        // wired.
        try {
            loadingBar.setIndeterminate(false);
            // The widget starts with the progress bar and the touch overlay hidden.
            setLoading(false);
            view = layoutInflater.inflate(LayoutIds.cardForm, null);
            // The layout around the code text field.
            RelativeLayout codeLayout = (RelativeLayout) view.findViewById(ResIds.codeLayout);

            nameField = (TextView) view.findViewById(ResIds.first_name);
            surnameField = (TextView) view.findViewById(ResIds.last_name);
            cityField = (TextView) view.findViewById(ResIds.cityField);
            emailField = (TextView) view.findViewById(ResIds.email);
            this.codeField = (TextView) view.findViewById(ResIds.codeField);

            emptyMessageView = (TextView) view.findViewById(ResIds.emptyMessage);
            cardImage = (ImageView) view.findViewById(ResIds.cardImage);

            Button saveButton = (Button) view.findViewById(ResIds.submitButton);
            saveButton.setOnClickListener(new SaveCardListener(this));
            // The personal fields use ButtonStateWatcher and the code field uses
            // FieldStyleWatcher, so text on one side locks the other side.
            final ButtonStateWatcher buttonStateWatcher = new ButtonStateWatcher(this, saveButton);
            final FieldStyleWatcher fieldStyleWatcher = new FieldStyleWatcher(this, codeLayout, saveButton);

            nameField.addTextChangedListener(buttonStateWatcher);
            surnameField.addTextChangedListener(buttonStateWatcher);
            cityField.addTextChangedListener(buttonStateWatcher);
            emailField.addTextChangedListener(buttonStateWatcher);
            this.codeField.addTextChangedListener(fieldStyleWatcher);

            codeLayout.setOnClickListener(new CameraToggleListener(this));

            // The tag is overwritten each time a screen is added, so it names the latest screen
            // added.
            screenFlipper.setTag("screen1");
            screenFlipper.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The valid flag comes from the "validcard" entry in the "card" configuration. On a
            // JSONException the flag keeps its previous value.
            cardData.setValid(AppConfigReader.read(appContext, "validcard", "card"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("card valid:", cardData.isValid().toString());

        // When a stored card id exists, the card screen is added at index 1 and shown at once.
        if (!cardData.getCardId().equals("")) {
            showCardScreen();
            updateCardViews();
            screenFlipper.setDisplayedChild(1);
        }
    }

    public static CardModel getCardData() {
        return cardData;
    }

    public static Integer getAppIndex() {
        return appIndex;
    }

    /**
     * Always returns false.
     */
    public static Boolean isVoucherEnabled() {
        return Boolean.valueOf(false);
    }

    public static CardWidget getInstance() {
        return instance;
    }

    /**
     * Back steps to the previous screen; on the form, the first child, the key is not consumed.
     */
    public static boolean handleBackKey() {
        if (screenFlipper == null || screenFlipper.getDisplayedChild() == 0) return false;
        screenFlipper.showPrevious();
        return true;
    }

    /**
     * Each call appends a new voucher screen filled from the current deal. keepCurrent=false then
     * jumps to that voucher screen, while true leaves the displayed child alone.
     */
    public static void refreshScreen(Boolean keepCurrent) {
        Log.w("deg", String.valueOf(screenFlipper.getChildCount()));

        if (!screenShown) {
            showCardScreen();

            // An inactive or valid card shows the form at index 0. Otherwise the last child is
            // shown, which at this point is the card screen just added; with the form and card
            // screen present, the count is 2 and the index is 1.
            if (!cardData.isActive() || cardData.isValid()) screenFlipper.setDisplayedChild(0);
            else screenFlipper.setDisplayedChild(screenFlipper.getChildCount() - 1);

        }

        updateCardViews();

        try {
            loadingBar.setIndeterminate(false);
            setLoading(false);
            // Every call inflates and adds another voucher screen, and RemoveScreenListener
            // removes the last one.
            View view = layoutInflater.inflate(LayoutIds.voucherScreen, null);
            voucherTitleView = (TextView) view.findViewById(ResIds.voucherTitle);
            voucherDetailView = (TextView) view.findViewById(ResIds.voucherDetail);
            voucherTitleView.setText(DealCardView.getCurrentDeal().getProductName());
            String voucherDesc = "";
            // A null or empty price leaves the detail text blank. Otherwise the price
            // goes on a new line, so "Free" becomes "\n Free".
            if (DealCardView.getCurrentDeal().getPrice() != null && !DealCardView.getCurrentDeal().getPrice().equals("")) voucherDesc = "\n " + DealCardView.getCurrentDeal().getPrice();
            voucherDetailView.setText(voucherDesc);
            voucherSubtitleView = (TextView) view.findViewById(ResIds.voucherSubtitle);
            voucherSubtitleView.setText(DealCardView.getCurrentDeal().getDescription());
            voucherFooterView = (TextView) view.findViewById(ResIds.voucherFooter);
            voucherFooterView.setText(DealCardView.getCurrentDeal().getManual());
            voucherLinkView = (TextView) view.findViewById(ResIds.voucherLink);
            voucherLinkView.setOnClickListener(LinkClickFactory.create(appContext, DealCardView.getCurrentDeal().getDisclaimer()));
            voucherButton = (Button) view.findViewById(ResIds.voucherButton);
            voucherButton.setOnClickListener(new AddVoucherListener());
            final Button collapseButton = (Button) view.findViewById(ResIds.collapseButton);
            collapseButton.setOnClickListener(new RemoveScreenListener());
            screenFlipper.setTag("screenVoucher");
            screenFlipper.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The deal values are applied again outside the try, to whichever voucher views were
        // assigned most recently.
        voucherLinkView.setOnClickListener(LinkClickFactory.create(appContext, DealCardView.getCurrentDeal().getDisclaimer()));
        voucherTitleView.setText(DealCardView.getCurrentDeal().getProductName());

        String voucherDesc = "";
        if (DealCardView.getCurrentDeal().getPrice() != null && !DealCardView.getCurrentDeal().getPrice().equals("")) voucherDesc = "\n " + DealCardView.getCurrentDeal().getPrice();
        voucherDetailView.setText(voucherDesc);

        voucherSubtitleView.setText(DealCardView.getCurrentDeal().getDescription());
        voucherFooterView.setText(DealCardView.getCurrentDeal().getManual());

        // The voucher button is enabled again on every refresh.
        voucherButton.setEnabled(true);

        if (!keepCurrent) screenFlipper.setDisplayedChild(screenFlipper.getChildCount() - 1);
    }

    /**
     * Appends the card screen and then fills it. If an exception occurs before screenShown is set,
     * the failure is only logged and the flag stays false.
     */
    static void showCardScreen() {
        try {
            loadingBar.setIndeterminate(false);
            setLoading(false);

            View view = layoutInflater.inflate(LayoutIds.cardScreen, null);

            cardHolderView = (TextView) view.findViewById(ResIds.cardHolder);
            cardNumberView = (TextView) view.findViewById(ResIds.cardNumber);
            cardSubtitleView = (TextView) view.findViewById(ResIds.cardSubtitle);
            cardCodeView = (TextView) view.findViewById(ResIds.cardCode);
            cardImageView = (ImageView) view.findViewById(ResIds.cardImageView);
            cardImageView.setOnClickListener(new ImageGalleryClickListener());
            addCardButton = (ImageButton) view.findViewById(ResIds.addCardButton);
            addCardButton.setOnClickListener(new OpenCardActivityListener());
            activateButton = (Button) view.findViewById(ResIds.activateButton);
            // The activate button flips back to the previous child, the form.
            activateButton.setOnClickListener(new BackClickListener());
            submitButton = (Button) view.findViewById(ResIds.submitButton);
            submitButton.setOnClickListener(new SubmitCardListener());
            screenFlipper.setTag("screen2");
            screenFlipper.addView(view);

            screenShown = true;

            updateCardViews();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires showCardScreen to have run first, because it dereferences that screen's buttons and
     * views.
     */
    static void updateCardViews() {
        // A valid card shows the activate and submit buttons and hides the add button, and an
        // invalid card does the reverse.
        activateButton.setVisibility((cardData.isValid()) ? View.VISIBLE : View.GONE);
        submitButton.setVisibility((cardData.isValid()) ? View.VISIBLE : View.GONE);
        addCardButton.setVisibility((cardData.isValid()) ? View.GONE : View.VISIBLE);

        if (cardData.isValid() && !cardData.getImage().equals("")) {
            // Clearing the URI first makes the ImageView reload even when the file path is
            // unchanged.
            cardImageView.setImageURI(null);
            cardImageView.setImageURI(Uri.fromFile(new File(cardData.getImage())));
        }
        else cardImageView.setImageBitmap(BitmapLoader.load(imageUrl + appContext.getResources().getString(ResStrings.imagePath) + cardData.getImage()));

        cardNumberView.setText(cardData.getCode());
        cardSubtitleView.setText(cardData.getSubtitle());
        cardCodeView.setText(cardData.getCardId());
        // The holder label and the name are joined by a single space.
        cardHolderView.setText(appContext.getString(ResStrings.cardHolderLabel) + " " + cardData.getName());
    }

    public static void setLoading(boolean show) {
        if (show) {
            loadingBar.setVisibility(View.VISIBLE);
            touchOverlay.setVisibility(View.VISIBLE);
        } else {
            loadingBar.setVisibility(View.GONE);
            touchOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Only a value of exactly 100 gives the enabled background; any other value, such as 50, gives
     * the disabled one.
     */
    public static void setFieldStyle(TextView field, int alpha) {
        if (alpha == 100) field.setBackgroundResource(Constants.fieldEnabled);
        else field.setBackgroundResource(Constants.fieldDisabled);
    }

    public static void setCardData(CardModel newCardData) {
        cardData = newCardData;
    }

    /**
     * Always sets the empty-state message. The card image changes only when the photo file stored
     * under "image" exists.
     */
    public final void updateEmptyMessage() {
        final boolean photoExists = new File(prefs.getString("image", "")).exists();
        emptyMessageView.setText(appContext.getApplicationContext().getString(ResStrings.emptyMessage));
        if (photoExists) cardImage.setImageResource(Constants.cardImageSet);
    }

    @Override
    public final void removeAllViews() {
        // Clears only the flipper's screens, not the widget's own children, and does nothing
        // before a flipper exists.
        if (screenFlipper != null) screenFlipper.removeAllViews();
    }
}
