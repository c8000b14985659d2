package nl.obbetix.bussloo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import nl.obbetix.stub.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObbeTixStartTest {

	@Before
	public void startServer() throws Exception {
		StandInServer.start();
	}

	@Test
	public void startLoadsTheServedUnits() throws Exception {
		ObbeTix app = Robolectric.buildActivity(ObbeTix.class).setup().get();
		for (int i = 0; i < 200 && app.getXmlHandler(11) == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("Portal", app.getXmlHandler(11).getName());
		assertEquals("Home", app.getXmlHandler(1).getName());
	}
}
