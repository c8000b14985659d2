/*
 * Shows one card on a full screen. onCreate stores the intent extras and the activity itself in
 * static fields, adds the card screen to the flipper, binds it to CardWidget's current card and
 * flips to it. Views and data are static so static helpers and other classes, such as
 * ConfirmAcceptListener, reach them through instance, which points at the activity whose onCreate
 * ran last.
 */
package nl.obbetix.custom.card;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.File;

import nl.obbetix.res.LayoutIds;
import nl.obbetix.res.ResIds;
import nl.obbetix.res.ResStrings;
import nl.obbetix.base.BitmapLoader;
import nl.obbetix.custom.card.model.CardModel;

/**
 * The card on a screen of its own, opened from the card screen's add button with the widget's app
 * names and URLs as extras. Its refresh button binds the views to the widget's current card again.
 */
public final class CardFullActivity extends Activity
{
	/**
	 * Set in onCreate; classes that read baseUrl or call getString through it need onCreate to
	 * have run.
	 */
	static CardFullActivity instance;
	static String appFullName, baseUrl, imageUrl;
	static CardModel cardData;
	/**
	 * False until showCardScreen adds the card view; onCreate clears it before that.
	 */
	static Boolean screenShown = false;

	private static ViewFlipper screenFlipper;
	private static TextView cardHolderView;
	private static TextView cardNumberView;
	private static TextView cardSubtitleView;
	private static TextView cardCodeView;
	private static ImageView cardImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// Extras missing from the intent leave these fields null.
		appFullName = getIntent().getStringExtra("_appFullAppName");
		baseUrl = getIntent().getStringExtra("_baseUrl");
		imageUrl = getIntent().getStringExtra("_imageUrl");
		screenShown = false;

		setContentView(LayoutIds.cardFull);
		setTitle(appFullName);
		screenFlipper = (ViewFlipper) findViewById(ResIds.screenFlipper);
		findViewById(ResIds.refreshButton).setOnClickListener(new CardRefreshClickListener(this));

		// Order matters: showCardScreen assigns the static views that updateCardViews writes to,
		// and displayCard flips to the child it added.
		showCardScreen();
		updateCardViews();
		displayCard();
	}

	/**
	 * Adds the card screen to the flipper; the widget's buttons on it are not used here.
	 */
	void showCardScreen() {
		View view = getLayoutInflater().inflate(LayoutIds.cardScreen, null);
		cardHolderView = (TextView) view.findViewById(ResIds.cardHolder);
		cardNumberView = (TextView) view.findViewById(ResIds.cardNumber);
		cardSubtitleView = (TextView) view.findViewById(ResIds.cardSubtitle);
		cardCodeView = (TextView) view.findViewById(ResIds.cardCode);
		cardImageView = (ImageView) view.findViewById(ResIds.cardImageView);
		cardImageView.setOnClickListener(new CardGalleryClickListener(this));
		// These buttons are hidden; only the image keeps a click listener.
		view.findViewById(ResIds.addCardButton).setVisibility(View.GONE);
		view.findViewById(ResIds.activateButton).setVisibility(View.GONE);
		view.findViewById(ResIds.submitButton).setVisibility(View.GONE);
		// The card screen is appended as the last child, which displayCard relies on.
		screenFlipper.addView(view);
		screenShown = true;
	}

	/**
	 * Binds the card views to the widget's current card, as CardWidget.updateCardViews does.
	 */
	static void updateCardViews() {
		// Reads the widget's card on every call, so a refresh picks up any newer card.
		cardData = CardWidget.getCardData();
		// A valid card with a non-empty image is read as a local file path; otherwise the image is
		// loaded from imageUrl, the configured image path and the card's image name joined.
		if (cardData.isValid() && !cardData.getImage().equals("")) {
			// Clearing the URI first makes the ImageView reload even when the path is the same as
			// before.
			cardImageView.setImageURI(null);
			cardImageView.setImageURI(Uri.fromFile(new File(cardData.getImage())));
		}
		else cardImageView.setImageBitmap(BitmapLoader.load(imageUrl + instance.getString(ResStrings.imagePath) + cardData.getImage()));

		cardNumberView.setText(cardData.getCode());
		cardSubtitleView.setText(cardData.getSubtitle());
		cardCodeView.setText(cardData.getCardId());
		// Label and name are joined with a single space.
		cardHolderView.setText(instance.getString(ResStrings.cardHolderLabel) + " " + cardData.getName());
	}

	static void displayCard() {
		// Shows the last child, the card screen added most recently.
		screenFlipper.setDisplayedChild(screenFlipper.getChildCount() - 1);
	}
}
