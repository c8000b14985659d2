/*
 * Robolectric tests of Twitter sharing without a stored token. share() on the TwitterManager
 * singleton must keep the status text and the image file and start PrepareRequestTokenActivity.
 * That activity is expected to finish after getting the request token fails. A callback intent
 * carrying an oauth_verifier must reach the access-token step, whose failure is logged. Both
 * failures are found through ShadowLog under tag "PrepareRequestToken".
 */
package nl.obbetix.twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import nl.obbetix.bussloo.AppRunner;
import nl.obbetix.bussloo.ObbeTix;
import nl.obbetix.bussloo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TwitterShareTest {

	/**
	 * True when a log under the tag has exactly this message and carries a throwable whose message
	 * equals error.
	 */
	private static boolean logged(String message, String error) {
		return ShadowLog.getLogsForTag("PrepareRequestToken").stream()
				.anyMatch(l -> l.msg.equals(message) && l.throwable.getMessage().equals(error));
	}

	@Test
	public void shareWithoutTokenStartsSignInWhichIsNotAvailable() throws Exception {
		ObbeTix app = AppRunner.start();
		TwitterManager manager = TwitterManager.getInstance();
		// The test does not create this file; after share() it is expected to exist.
		manager.share(new File(app.getCacheDir(), "no-deal.png"), "Bakker  Prijs: 5 euro");
		// The status text is the tweet_template string filled with the given text.
		assertEquals(app.getString(R.string.tweet_template, "Bakker  Prijs: 5 euro"), manager.statusText);
		assertTrue(manager.imageFile.exists());

		// The next activity started is the sign-in one, and the test builds it from that same
		// intent.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(PrepareRequestTokenActivity.class.getName(), started.getComponent().getClassName());
		PrepareRequestTokenActivity signIn = Robolectric.buildActivity(PrepareRequestTokenActivity.class, started)
				.setup().get();
		// The request token is fetched asynchronously, so the test waits until the activity is
		// finishing.
		AppRunner.waitFor(signIn::isFinishing);
		assertTrue(signIn.isFinishing());
		assertTrue(logged("OAuth - Request Token Retrieval Error", "Twitter sign-in is not available"));
	}

	@Test
	public void callbackHandsTheVerifierToAccessTokenTask() throws Exception {
		ObbeTix app = AppRunner.start();
		ActivityController<PrepareRequestTokenActivity> signIn = Robolectric.buildActivity(
				PrepareRequestTokenActivity.class, new Intent(app, PrepareRequestTokenActivity.class)).setup();
		// newIntent delivers the callback URI to the running activity, with verifier "v" in its
		// query.
		signIn.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(PrepareRequestTokenActivity.CALLBACK + "?oauth_verifier=v")));
		// The access-token step runs asynchronously, so the test waits for its error log to
		// appear.
		AppRunner.waitFor(() -> logged("OAuth - Access Token Retrieval Error", "Twitter sign-in is not available"));
		assertTrue(logged("OAuth - Access Token Retrieval Error", "Twitter sign-in is not available"));
	}
}
