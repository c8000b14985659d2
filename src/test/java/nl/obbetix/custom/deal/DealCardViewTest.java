/*
 * Tests the deal shown on the home unit, served by StandInServer, through DealCardView's static
 * fields for its views, current deal and card model. The countdown runs on the main looper's
 * clock, so tests move time forward with idleFor and check the buttons to see whether the deal has
 * expired. The width of the shown bitmap tells the deal's own image from the generic one. The
 * remaining tests follow the detail screen, the card form inside it with redemption, and sharing
 * by e-mail.
 */
package nl.obbetix.custom.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import nl.obbetix.bussloo.AppRunner;
import nl.obbetix.bussloo.ObbeTix;
import nl.obbetix.bussloo.R;
import nl.obbetix.custom.card.CardWidget;
import nl.obbetix.custom.card.model.CardModel;
import nl.obbetix.stub.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DealCardViewTest {

	private ObbeTix app;

	@Before
	public void startApp() throws Exception {
		StandInServer.start();
		// A fresh CardModel has no card number, so redeeming first has to go through the form.
		DealCardView.cardModel = new CardModel();
		// Set before the activity is built, so the app sees mounted storage from startup.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		app = Robolectric.buildActivity(ObbeTix.class).setup().get();
		// the home unit shows the served deal with its own image (200 wide; the generic one is 160)
		waitFor(() -> DealCardView.context == app && shownImageWidth() == 200);
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// As in the card tests, the condition is checked again after the wait, so a timeout fails
		// the test.
		AppRunner.waitFor(done);
		assertTrue(done.getAsBoolean());
	}

	private static int shownImageWidth() {
		BitmapDrawable image = (BitmapDrawable) DealCardView.iconView.getDrawable();
		// Returns 0 while no drawable is set, so waits on a width keep polling instead of failing
		// on null.
		return image == null ? 0 : image.getBitmap().getWidth();
	}

	private static String dialogMessage() {
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void dealShownWithCountdownUntilItEnds() throws Exception {
		View main = DealCardView.mainScreenView;
		assertEquals(View.VISIBLE, main.findViewById(R.id.favorite_button).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.share_button).getVisibility());
		assertEquals("Dagje Bussloo", DealCardView.currentDeal.getProductName());
		String left = ((TextView) main.findViewById(R.id.deal_countdown)).getText().toString();
		// Just after startup the deal is less than an hour from its end, so the countdown reads
		// zero days and hour 00 or 01.
		assertTrue(left, left.matches("0d 0[01]:\\d\\d:\\d\\d"));

		// the served deal ends an hour after the request: then the expired look, with the generic image
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
		// Sixty-one minutes of main-looper time passes the end, so both buttons are hidden.
		assertEquals(View.GONE, main.findViewById(R.id.favorite_button).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.share_button).getVisibility());
		waitFor(() -> shownImageWidth() == 160);
	}

	@Test
	public void aNewDealStopsTheEarlierDealsCountdown() throws Exception {
		// the first deal is ten seconds from its end when the screen is turned; the new activity's
		// home unit gets the server's current deal, which runs on for an hour
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60).minusSeconds(10));
		// Kept so that the wait below can tell when the new activity's deal has replaced it.
		PeriodInfo first = DealCardView.currentDeal;
		app = Robolectric.buildActivity(ObbeTix.class).setup().get();
		waitFor(() -> DealCardView.context == app && DealCardView.currentDeal != first && shownImageWidth() == 200);

		// Twenty more seconds put the first deal 10 seconds past its end (60 min − 10 s + 20 s),
		// while the new deal has most of an hour left; visible buttons show that the first
		// countdown no longer changes the screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		assertEquals(View.VISIBLE, DealCardView.mainScreenView.findViewById(R.id.favorite_button).getVisibility());
		assertEquals(View.VISIBLE, DealCardView.mainScreenView.findViewById(R.id.share_button).getVisibility());
	}

	@Test
	public void dealFormRefusedThenGivesCardThatRedeems() throws Exception {
		// as in an app without a card unit: the deal button opens the deal's own detail screen
		Field widget = CardWidget.class.getDeclaredField("instance");
		// CardWidget's private static instance is cleared by reflection, so the deal view behaves
		// as if there were no card unit.
		widget.setAccessible(true);
		widget.set(null, null);
		DealCardView.mainScreenView.findViewById(R.id.favorite_button).performClick();
		assertEquals(1, DealCardView.screenFlipper.getDisplayedChild());
		assertEquals("Dagje Bussloo", DealCardView.titleView.getText().toString());
		DealCardView.linkView.performClick();
		// The link opens the deal's HTML page on the server in a new activity.
		assertEquals(StandInServer.baseUrl() + "files/bussloo/deals/deal42.html",
				shadowOf(app).getNextStartedActivity().getData().toString());

		DealCardView.actionButton.performClick();
		// With no card yet, the action button opens the form as screen 2.
		assertEquals(2, DealCardView.screenFlipper.getDisplayedChild());
		View submit = DealCardView.screenFlipper.getChildAt(2).findViewById(R.id.submit_button);
		submit.performClick();
		// An empty form is refused at once with the first-name error.
		assertEquals(app.getString(R.string.error_first_name), dialogMessage());
		DealCardView.cardNumberField.setText("12345");
		submit.performClick();
		// A card number alone is checked at the server, so the unknown-code reply is awaited.
		waitFor(() -> dialogMessage().equals("Onbekende kaartcode: 12345"));

		DealCardView.cardNumberField.setText("");
		DealCardView.firstNameField.setText("Jan");
		DealCardView.cityField.setText("Bussloo");
		DealCardView.emailField.setText("jan@bussloo.example");
		// Personal details without a number ask the server for a new card, and the view then
		// returns to the detail screen.
		submit.performClick();
		waitFor(() -> DealCardView.screenFlipper.getDisplayedChild() == 1);
		assertFalse(DealCardView.cardModel.getCardNumber().isEmpty());

		// with the card, the detail screen's button redeems the deal, which then shows as used
		DealCardView.actionButton.performClick();
		// Redeeming returns to the main screen, and isDealUsed then reports the deal as used.
		waitFor(() -> DealCardView.screenFlipper.getDisplayedChild() == 0);
		assertTrue(DealCardView.isDealUsed());
	}

	@Test
	public void dealSharedByEmailWithItsImage() throws Exception {
		DealCardView.mainScreenView.findViewById(R.id.share_button).performClick();
		// Item 2 of the share dialog leads to a chooser whose EXTRA_INTENT holds the send intent.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("Dagje Bussloo"));
		Uri image = mail.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", image.getScheme());
		// The attachment is read back through the content resolver; a width of 200 means the
		// deal's own image was sent, not the generic one.
		assertEquals(200, BitmapFactory.decodeStream(app.getContentResolver().openInputStream(image)).getWidth());
	}
}
