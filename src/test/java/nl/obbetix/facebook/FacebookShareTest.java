package nl.obbetix.facebook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import nl.obbetix.R;
import nl.obbetix.bussloo.AppRunner;
import nl.obbetix.bussloo.ObbeTix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FacebookShareTest {

	// As the deal's share menu does it: the stand-in keeps the user signed out.
	private static void shareDeal(ObbeTix app) {
		new FacebookButton(app).share(null, "Bakker  Prijs: 5 euro", "Deze deal loopt tot: Fri 01-01-2027 12:00",
				"Max 2 per persoon", null, "http://127.0.0.1:18080/deals/1.png");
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
		app.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).edit()
				.putString("access_token", "t").putLong("expires_in", System.currentTimeMillis() + 60000).commit();
		shareDeal(app);
		assertEquals(app.getString(R.string.publish_failed), ShadowToast.getTextOfLatestToast());

		app.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).edit().putLong("expires_in", 1).commit();
		shareDeal(app);
		assertEquals(app.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());

		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		shareDeal(app);
		assertEquals(app.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
	}
}
