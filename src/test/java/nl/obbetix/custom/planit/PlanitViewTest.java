/*
 * Robolectric tests for the planit unit of the ObbeTix activity. Setup starts StandInServer,
 * builds the activity, shows unit 6 and finds the PlanitView above the room spinner. The tests
 * open the date field's calendar dialog, step it by month, pick times through the TimePickerDialog
 * and press save. They then check cell colours, field texts, alert messages and the intent that is
 * started. Server answers arrive asynchronously, so waitFor sleeps and idles the main looper until
 * a condition holds, and nextMonthCells uses it to wait for the month plan. The picked date is
 * read back from the static PlanitView.appointment.
 */
package nl.obbetix.custom.planit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import nl.obbetix.R;
import nl.obbetix.bussloo.ObbeTix;
import nl.obbetix.stub.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlanitViewTest {

	private ObbeTix app;
	/**
	 * The PlanitView that holds the room spinner; every test reads its public fields and child
	 * views through it.
	 */
	private PlanitView view;

	// Starts the app and opens the planitplan unit (id 6) once its branch list is shown.
	@Before
	public void openUnit() throws Exception {
		// The server is started before the activity is built, so it is already up when setup()
		// runs.
		StandInServer.start();
		app = Robolectric.buildActivity(ObbeTix.class).setup().get();
		waitFor(() -> app.findViewById(R.id.planit_room) != null);
		app.showUnit(6);
		// Walks up from the room spinner to its PlanitView; if no ancestor is one, the cast or the
		// parent lookup throws and setup fails.
		View v = app.findViewById(R.id.planit_room);
		while (!(v instanceof PlanitView))
			v = (View) v.getParent();
		view = (PlanitView) v;
		// Until the branch list is in, getAdapter() is null and the tests' item reads would throw,
		// so setup waits for an adapter.
		waitFor(() -> ((Spinner) view.findViewById(R.id.planit_room)).getAdapter() != null);
	}

	@Test
	public void showsTheBranchesAndSubjects() {
		Spinner rooms = (Spinner) view.findViewById(R.id.planit_room);
		// Two rooms are expected; only index 1 is checked by name, and only index 1 of the subject
		// spinner as well.
		assertEquals(2, rooms.getAdapter().getCount());
		assertEquals("Bussloo Noord", rooms.getAdapter().getItem(1).toString());
		assertEquals("Onderhoud", ((Spinner) view.findViewById(R.id.planit_subject)).getAdapter().getItem(1).toString());
		assertEquals(View.GONE, view.findViewById(R.id.planit_overlay).getVisibility());
	}

	// Branch 1 is closed on weekends (3) and half staffed on Wednesdays (2): next month shows them.
	@Test
	public void calendarShowsTheMonthPlanAndMovesByMonth() throws Exception {
		view.dateField.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView title = (TextView) dialog.findViewById(R.id.calendar_title);
		String thisMonth = title.getText().toString();
		// Pressed while on the current month, previous must leave the title unchanged: the
		// calendar is not expected to go back before this month.
		dialog.findViewById(R.id.calendar_previous).performClick();
		assertEquals(thisMonth, title.getText().toString());

		List<Button> cells = nextMonthCells(dialog);
		// The day is set to 1 before the month is added. Adding a month from the 31st into a
		// 30-day month would otherwise clamp the day, and the DAY_OF_WEEK read below must be that
		// of day 1.
		Calendar next = Calendar.getInstance();
		next.set(Calendar.DAY_OF_MONTH, 1);
		next.add(Calendar.MONTH, 1);
		assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(next.getTime()), title.getText().toString());
		// Calendar numbers Sunday 1 to Saturday 7, so this gives the blank cells before day 1 in a
		// Monday-first grid: Monday gives 0, Thursday (5) gives 3, Sunday (1) gives 6.
		int lead = (next.get(Calendar.DAY_OF_WEEK) + 5) % 7;
		// next is changed only after lead is computed. Day d is expected in cell lead + d - 1, so
		// with lead 3, day 10 is cell 12.
		for (int d = 1; d <= next.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
			next.set(Calendar.DAY_OF_MONTH, d);
			int weekday = next.get(Calendar.DAY_OF_WEEK);
			int expected = weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY ? Color.LTGRAY
					: weekday == Calendar.WEDNESDAY ? Color.GRAY : Color.WHITE;
			assertEquals("day " + d, expected, cells.get(lead + d - 1).getCurrentTextColor());
		}

		// A white cell is a free day. Clicking it must close the dialog and store that day in the
		// appointment.
		Button free = firstFree(cells);
		free.performClick();
		assertFalse(dialog.isShowing());
		Calendar picked = Calendar.getInstance();
		picked.setTime(PlanitView.appointment.getDate());
		assertEquals(free.getText().toString(), String.valueOf(picked.get(Calendar.DAY_OF_MONTH)));
		assertTrue(view.dateField.length() > 0);

		// The same dialog, now on next month, steps back to this month, unlike the first press of
		// previous.
		dialog.findViewById(R.id.calendar_previous).performClick();
		assertEquals(thisMonth, title.getText().toString());
	}

	// On a dense screen a day number is 7 dp: density scales it once.
	@Test
	@Config(qualifiers = "xxhdpi")
	public void dayNumbersAreScaledOnceByDensity() throws Exception {
		view.dateField.performClick();
		Button day = nextMonthCells(ShadowDialog.getLatestDialog()).get(0);
		// xxhdpi has density 3, so 7 dp must give 21 px; a size scaled twice would give 63.
		assertEquals(7F * 3, day.getTextSize(), 0.01F);
	}

	@Test
	public void timeOutsideTheLimitsIsClamped() {
		// The times expected are kept between 08:00 and 17:00: 20:15 gives the upper limit, 06:40
		// the lower, and 09:30 stays as picked. They are shown with two-digit hours and " uur".
		pickTime(20, 15);
		assertEquals("17:00 uur", view.timeField.getText().toString());
		pickTime(6, 40);
		assertEquals("08:00 uur", view.timeField.getText().toString());
		pickTime(9, 30);
		assertEquals("09:30 uur", view.timeField.getText().toString());
	}

	@Test
	public void saveChecksDateAndTimeThenMailsTheBranch() throws Exception {
		Button save = (Button) view.findViewById(R.id.planit_save);
		// Nothing has been picked yet, so the first check to fail is the date.
		save.performClick();
		assertEquals(app.getString(R.string.planit_no_date),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		view.dateField.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		firstFree(nextMonthCells(dialog)).performClick();
		// With a date but no time, save must show planit_no_time, colour the time field red and
		// start nothing.
		save.performClick();
		assertEquals(app.getString(R.string.planit_no_time),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(Color.RED, view.timeField.getCurrentTextColor());
		assertNull(shadowOf(app).getNextStartedActivity());

		pickTime(9, 30);
		save.performClick();
		// The started activity carries the mail intent in EXTRA_INTENT, as a chooser does; the
		// mail intent holds the recipients and the text.
		Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] { "afspraak@bussloo.test" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		// The mail text must contain the time in the same form as the time field.
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("09:30 uur"));
	}

	/**
	 * Clicking the time field opens a TimePickerDialog. updateTime sets the picker, and onClick
	 * with BUTTON_POSITIVE delivers the time to the dialog's listener as the OK button would.
	 */
	private void pickTime(int hour, int minute) {
		view.timeField.performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(hour, minute);
		picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
	}

	// Moves the open calendar to next month (all days ahead) and waits for its plan.
	private static List<Button> nextMonthCells(Dialog dialog) throws InterruptedException {
		dialog.findViewById(R.id.calendar_next).performClick();
		LinearLayout weeks = (LinearLayout) dialog.findViewById(R.id.calendar_weeks);
		List<Button> cells = new ArrayList<>();
		// The cell list is rebuilt on every poll, since the week rows can change while the plan
		// loads. clear() keeps earlier polls from adding duplicates.
		waitFor(() -> {
			cells.clear();
			for (int w = 0; w < weeks.getChildCount(); w++) {
				LinearLayout row = (LinearLayout) weeks.getChildAt(w);
				for (int c = 0; c < row.getChildCount(); c++)
					cells.add((Button) row.getChildAt(c));
			}
			// The wait ends once a white cell exists, that is, once the plan's colours are
			// applied. Every month has weekdays other than Wednesday, so a free day is expected.
			return firstFree(cells) != null;
		});
		return cells;
	}

	/**
	 * Returns the first cell in grid order whose text is white, or null when there is none.
	 */
	private static Button firstFree(List<Button> cells) {
		for (Button cell : cells)
			if (cell.getCurrentTextColor() == Color.WHITE)
				return cell;
		// A null return makes nextMonthCells keep waiting, and makes performClick on the result
		// throw in the tests.
		return null;
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// The condition is checked before the first sleep, so one that already holds returns at
		// once. Otherwise there are at most 200 rounds of 25 ms, about 5 s, each idling the main
		// looper so that posted work runs.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The condition is checked once more so that a wait that runs out fails the test instead
		// of returning quietly.
		assertTrue(done.getAsBoolean());
	}
}
