/*
 * Robolectric test of the PDF grid shown by unit 5. The grid has two cells, and the second reads
 * "Prijzen". Tapping that cell must download the page, set the app's PDF flag and start an
 * ACTION_VIEW intent for a non-empty local prijzen.pdf. Back must be consumed and clear the flag,
 * while a volume key leaves it set.
 */
package nl.obbetix.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;

import nl.obbetix.bussloo.AppRunner;
import nl.obbetix.bussloo.ObbeTix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PdfGridAdapterTest {

	@Test
	public void tapDownloadsThePageOpensItAndBackClearsTheFlag() throws Exception {
		ObbeTix app = AppRunner.start();
		app.showUnit(5);
		GridView grid = findGrid(app);
		assertEquals(2, grid.getAdapter().getCount());
		// getView with a null convertView builds a new cell. Clicking it fires the listener the
		// adapter put on the cell itself, not an item click of the grid.
		TextView cell = (TextView) grid.getAdapter().getView(1, null, grid);
		assertEquals("Prijzen", cell.getText().toString());

		cell.performClick();
		// The viewer intent is read only after the flag is set, so the file must already be
		// written by then.
		AppRunner.waitFor(app::isPdfShown);
		Intent viewer = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("application/pdf", viewer.getType());
		// The intent's data is a local file; a non-zero length means the page was written to disk.
		File file = new File(viewer.getData().getPath());
		assertEquals("prijzen.pdf", file.getName());
		assertTrue(file.length() > 0);

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// true from onKeyDown means the back key was consumed.
		assertTrue(app.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertFalse(app.isPdfShown());
		// A volume key is not the unit's: it never consumes the flag.
		app.setPdfShown(true);
		// The return value is not checked; only the flag must stay set.
		app.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertTrue(app.isPdfShown());
	}

	/**
	 * Scans only the direct children of unit_container and returns the first GridView. This R is
	 * the one in nl.obbetix.bussloo.
	 */
	private static GridView findGrid(ObbeTix app) {
		android.view.ViewGroup container = (android.view.ViewGroup) app.findViewById(nl.obbetix.bussloo.R.id.unit_container);
		for (int i = 0; i < container.getChildCount(); i++) {
			if (container.getChildAt(i) instanceof GridView) {
				return (GridView) container.getChildAt(i);
			}
		}
		// Fails the test with a message when the unit shows no grid.
		throw new AssertionError("no pdf grid");
	}
}
