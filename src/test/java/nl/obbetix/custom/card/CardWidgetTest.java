/*
 * Tests the card unit end to end against StandInServer, each test starting from a card that setUp
 * saves locally with a photo returned through a faked camera result. CardWidget keeps its flipper,
 * card data and app context in static fields, which the tests read directly and reset before each
 * start. The flipper holds the form at index 0, the card screen at 1, and a deal screen at 2 while
 * one is open. Server replies arrive later, so steps that depend on them use waitFor, which fails
 * the test if the condition never holds.
 */
package nl.obbetix.custom.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import nl.obbetix.bussloo.AppRunner;
import nl.obbetix.bussloo.ObbeTix;
import nl.obbetix.bussloo.R;
import nl.obbetix.cb.graphics.photoviewer.ImageShowActivity;
import nl.obbetix.custom.card.model.CardModel;
import nl.obbetix.custom.deal.DealCardView;
import nl.obbetix.stub.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CardWidgetTest {

	private ObbeTix app;

	// Starts the app with no card, takes the photo and saves the form locally.
	@Before
	public void startWithLocalCard() throws Exception {
		StandInServer.start();
		// Static card and deal state is cleared first, so nothing left from an earlier test
		// changes the screen the unit starts on.
		CardWidget.setCardData(new CardModel());
		DealCardView.setCurrentDeal(null);
		app = Robolectric.buildActivity(ObbeTix.class).setup().get();
		// appContext is static, so the wait makes sure it points at this activity and not at one
		// from a previous test.
		waitFor(() -> CardWidget.appContext == app);
		app.showUnit(CardWidget.getAppIndex());

		form().findViewById(R.id.code_layout).performClick();
		// The code area starts the camera for a result; Robolectric records the intent so the test
		// can answer it.
		ShadowActivity.IntentForResult camera = shadowOf(app).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The result carries an 8×8 bitmap in the "data" extra, where a capture intent's thumbnail
		// is returned.
		shadowOf(app).receiveResult(camera.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		assertEquals(app.getString(R.string.card_empty_message), text(form(), R.id.empty_message));
		type(R.id.first_name, "Jan");
		type(R.id.city, "Bussloo");
		type(R.id.email, "jan@bussloo.example");
		form().findViewById(R.id.submit_button).performClick();
		// Submitting with no card number saves the card locally and flips to the card screen,
		// still without a server number.
		assertEquals(1, CardWidget.screenFlipper.getDisplayedChild());
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// After AppRunner.waitFor returns, the condition is checked again, so a timeout fails the
		// test here.
		AppRunner.waitFor(done);
		assertTrue(done.getAsBoolean());
	}

	private static View form() {
		// Index 0 is the form whether or not it is the child on display.
		return CardWidget.screenFlipper.getChildAt(0);
	}

	private static View shown() {
		return CardWidget.screenFlipper.getCurrentView();
	}

	private static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void type(int id, String text) {
		((TextView) form().findViewById(id)).setText(text);
	}

	// The card screen's submit button has the server issue a number for the local card.
	private String issueCard() throws Exception {
		shown().findViewById(R.id.submit_button).performClick();
		// The local card starts with an empty number; a non-empty one means the server's reply has
		// been applied.
		waitFor(() -> !CardWidget.getCardData().getCardNumber().equals(""));
		return CardWidget.getCardData().getCardNumber();
	}

	private static String dialogMessage() {
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void cardSavedLocallyThenByCode() throws Exception {
		View card = shown();
		assertEquals("Kaarthouder: Jan", text(card, R.id.card_holder));
		card.findViewById(R.id.card_image_view).performClick();
		Intent viewer = shadowOf(app).getNextStartedActivity();
		assertEquals(ImageShowActivity.class.getName(), viewer.getComponent().getClassName());
		// The card screen opens the photo viewer with the storedImage flag set.
		assertTrue(viewer.getBooleanExtra("storedImage", false));
		String number = issueCard();
		assertEquals(number, text(card, R.id.card_number_text));
		card.findViewById(R.id.add_card_button).performClick();
		// The full-screen card activity is built from the exact intent the card screen started.
		CardFullActivity full = Robolectric.buildActivity(CardFullActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		assertEquals(number, ((TextView) full.findViewById(R.id.card_number_text)).getText().toString());

		// back goes from the card screen to the form; on the form it is not the card unit's
		assertTrue(app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(0, CardWidget.screenFlipper.getDisplayedChild());
		// On the form, the card unit declines the back key and leaves it to the app.
		assertFalse(CardWidget.handleBackKey());

		type(R.id.first_name, "");
		type(R.id.city, "");
		type(R.id.email, "");
		// With the personal fields empty, the card number alone is looked up at the server.
		type(R.id.card_number, "99999");
		form().findViewById(R.id.submit_button).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// An unknown code is reported in a dialog whose text includes the code.
		assertEquals("Onbekende kaartcode: 99999", dialogMessage());
		type(R.id.card_number, number);
		form().findViewById(R.id.submit_button).performClick();
		waitFor(() -> CardWidget.screenFlipper.getDisplayedChild() == 1);
		// Looking up the issued number restores the holder's name and number on the card screen.
		assertEquals("Kaarthouder: Jan", text(shown(), R.id.card_holder));
		assertEquals(number, text(shown(), R.id.card_number_text));
	}

	@Test
	public void voucherOpenedFromDealAndClosed() throws Exception {
		issueCard();
		// The deal arrives from the server separately after startup, so it is awaited before the
		// favourite button is used.
		waitFor(() -> DealCardView.getCurrentDeal() != null);
		app.findViewById(R.id.favorite_button).performClick();
		View cardUnit = (View) CardWidget.getInstance().getParent();
		assertEquals(View.VISIBLE, cardUnit.getVisibility());
		// The deal opens as a third screen on the card unit's flipper.
		assertEquals(2, CardWidget.screenFlipper.getDisplayedChild());
		assertEquals("Dagje Bussloo", text(shown(), R.id.deal_title));

		shown().findViewById(R.id.detail_back_button).performClick();
		// Going back removes the deal screen and hides the whole card unit.
		assertEquals(2, CardWidget.screenFlipper.getChildCount());
		assertEquals(View.GONE, cardUnit.getVisibility());
	}

	@Test
	public void redeemedWithCardThenUsed() throws Exception {
		issueCard();
		waitFor(() -> DealCardView.getCurrentDeal() != null);
		app.findViewById(R.id.favorite_button).performClick();
		shown().findViewById(R.id.action_button).performClick();
		waitFor(() -> CardWidget.screenFlipper.getChildCount() == 2);
		// Redeeming writes a flag under the key "42" in the card_unit preferences.
		assertTrue(app.getSharedPreferences("card_unit", 0).getBoolean("42", false));
		app.findViewById(R.id.favorite_button).performClick();
		// With the flag set, the button shows the already-used message.
		assertEquals(app.getString(R.string.deal_already_used), dialogMessage());

		// the server keeps what each card redeemed: without the local flag it refuses again
		app.getSharedPreferences("card_unit", 0).edit().remove("42").commit();
		app.findViewById(R.id.favorite_button).performClick();
		shown().findViewById(R.id.action_button).performClick();
		// This refusal comes from the server, and its text is compared literally.
		waitFor(() -> dialogMessage().equals("Deal al gebruikt"));
	}
}
