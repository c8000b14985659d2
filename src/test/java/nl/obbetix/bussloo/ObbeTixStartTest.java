package nl.obbetix.bussloo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObbeTixStartTest {

	@Test
	public void startBuildsTheServedUnitsAndShowsTheFirstWithItsMenu() throws Exception {
		ObbeTix app = AppRunner.start();
		ViewGroup menu = (ViewGroup) app.findViewById(R.id.unit_menu);
		ViewGroup units = (ViewGroup) app.findViewById(R.id.unit_container);
		String[] names = { "Home", "Nieuws", "Kaart", "Reserveren", "Brochures", "Afspraak" };
		assertEquals(names.length, menu.getChildCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], ((Button) menu.getChildAt(i)).getText().toString());
		}
		assertEquals(View.VISIBLE, units.getChildAt(0).getVisibility());
		assertEquals(View.GONE, app.findViewById(R.id.unit_loading).getVisibility());

		menu.getChildAt(names.length - 1).performClick();
		for (int i = 0; i < names.length; i++) {
			assertEquals(i == names.length - 1 ? View.VISIBLE : View.GONE, units.getChildAt(i).getVisibility());
		}
	}
}
