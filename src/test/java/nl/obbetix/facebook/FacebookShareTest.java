/*
 * Robolectric tests that share a deal to Facebook from the home unit. shareDeal waits for the
 * share button, clicks it and picks the first item of the alert list it opens. Each test then
 * reads the latest toast. With no saved session the toast is login_failed. With a token saved in
 * the "facebook-session" preferences it is publish_failed, or no_connection once there is no
 * active network.
 */
package nl.obbetix.facebook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import nl.obbetix.R;
import nl.obbetix.bussloo.AppRunner;
import nl.obbetix.bussloo.ObbeTix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FacebookShareTest {

	// The home unit's share menu, item Facebook: the stand-in keeps the user signed out.
	private static void shareDeal(ObbeTix app) throws Exception {
		// The share button is expected to become visible only after a while, so the helper waits
		// before clicking it.
		AppRunner.waitFor(() -> app.findViewById(R.id.share_button).getVisibility() == View.VISIBLE);
		app.findViewById(R.id.share_button).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
	}

	@Test
	public void dealShareWithoutSessionEndsInLoginFailed() throws Exception {
		ObbeTix app = AppRunner.start();
		shareDeal(app);
		assertEquals(app.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void savedSessionGoesToThePublishDialogAndNoNetworkStopsTheShare() throws Exception {
		ObbeTix app = AppRunner.start();
		// The token value is arbitrary. expires_in holds an absolute time one minute ahead, so the
		// saved session is still current when the share runs. commit() writes the preferences
		// before the share starts.
		app.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).edit()
				.putString("access_token", "t").putLong("expires_in", System.currentTimeMillis() + 60000).commit();
		shareDeal(app);
		assertEquals(app.getString(R.string.publish_failed), ShadowToast.getTextOfLatestToast());

		// With no active network info, the next share on the same app, still holding the saved
		// token, must stop with no_connection.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		shareDeal(app);
		assertEquals(app.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
	}
}
