/*
 * Robolectric test of FacebookShareActivity. It starts the activity with a feed item as the
 * "jsonObject" extra, with its link and picture on StandInServer. It waits for the item's image
 * load, checks the shown message, name, details and "via" line, then presses send and expects the
 * login failure to be logged.
 */
package nl.obbetix.facebook.graphapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import nl.obbetix.R;
import nl.obbetix.bussloo.AppRunner;
import nl.obbetix.bussloo.ObbeTix;
import nl.obbetix.stub.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FacebookShareActivityTest {

	@Test
	public void feedItemIsShownAndSharingTakesTheLoginPath() throws Exception {
		ObbeTix app = AppRunner.start();
		// A feed item of type link with id "7_8". The picture URL points at a file on
		// StandInServer, so the image load has something to fetch.
		String item = "{\"id\":\"7_8\",\"type\":\"link\",\"message\":\"Nieuwe deal\",\"name\":\"Bakker\","
				+ "\"link\":\"" + StandInServer.baseUrl() + "\",\"picture\":\"" + StandInServer.baseUrl()
				+ "files/bussloo/home.png\",\"object_id\":\"9\"}";
		Intent intent = new Intent(app, FacebookShareActivity.class).putExtra("jsonObject", item);
		FacebookShareActivity activity = Robolectric.buildActivity(FacebookShareActivity.class, intent).setup().get();
		// The image cache's pending map is keyed by the item id, so this waits until no load for
		// "7_8" is in flight.
		AppRunner.waitFor(() -> !Utility.imageCache.pending.containsKey("7_8"));

		assertEquals("Nieuwe deal", ((TextView) activity.findViewById(R.id.share_message)).getText().toString());
		assertEquals("Bakker", ((TextView) activity.findViewById(R.id.share_name)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.share_details).getVisibility());
		// The via line is "via " followed by the share_via_name string.
		assertEquals("via " + app.getString(R.string.share_via_name),
				((TextView) activity.findViewById(R.id.share_via)).getText().toString());

		activity.findViewById(R.id.share_send).performClick();
		// ShadowLog keeps the Log calls made during the test. Any entry under tag "Share" with
		// exactly this message passes.
		assertTrue(ShadowLog.getLogsForTag("Share").stream().anyMatch(l -> l.msg.equals("Facebook login failed")));
	}
}
