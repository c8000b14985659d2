/*
 * Builds and runs the appointment form. The constructor fixes the time limits and a fresh shared
 * Appointment. initViews wires the spinners, fields and listeners, and loadData must run after it
 * to fetch the branches. Two background tasks report through one main-looper handler: the branch
 * list fills the room spinner, and each month the calendar dialog shows starts a plan fetch for
 * the selected branch. The static appointment and selectedTime are shared with the listener
 * classes, and saving runs checkInput before mailing the appointment through a chooser.
 */
package nl.obbetix.custom.planit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import nl.obbetix.R;
import nl.obbetix.base.controls.TimeSelector;
import nl.obbetix.custom.planit.parser.PlanitFetchTask;
import nl.obbetix.custom.planit.parser.PlanitXmlHandler;
import nl.obbetix.custom.schedule.calendar.CalendarView;
import nl.obbetix.custom.schedule.calendar.DateSelectListener;
import nl.obbetix.custom.schedule.calendar.MonthChangeListener;
import nl.obbetix.custom.schedule.calendar.PlanItFetchTask;
import nl.obbetix.custom.schedule.calendar.PlanItXmlHandler;

/**
 * Appointment form of a planit: branch, subject, a date from the branch's month plan and a time
 * within the limits. Saving mails the appointment to the chosen branch.
 */
public final class PlanitView extends LinearLayout implements MonthChangeListener, DateSelectListener {

	/**
	 * It is static, so every listener reads the same appointment, and a new PlanitView replaces it
	 * for all of them.
	 */
	static Appointment appointment;
	// The time the time selector opens at.
	static String selectedTime;

	EditText dateField;
	EditText timeField;
	/**
	 * SaveClickListener uses this to choose saveChanges over saveNew; it stays false unless
	 * another class sets it.
	 */
	boolean editing = false;
	/**
	 * While this is true, checkInput refuses to save and turns the time field red.
	 */
	boolean timeNotSet = true;

	private final String planitName;
	private final String appFullName;
	private final boolean isSkodaVersion;
	private final int minHour;
	private final int minMinute;
	private final int maxHour;
	private final int maxMinutes;
	private Spinner roomSpinner;
	private View overlay;
	private PlanitBranchList branches;
	private PlanitFetchTask branchTask;
	private PlanItFetchTask planTask;
	private CalendarView calendarView;
	private AlertDialog calendarDialog;

	// what 1: the branch list is fetched, what 2: a month plan is fetched. The tasks do not pass
	// their result, so it is read from the finished task.
	private final Handler loadHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message message) {
			if (message.what == 1)
				showBranches();
			else if (message.what == 2)
				showPlan();
		}
	};

	public PlanitView(Context context, String planitName, String appFullName, boolean isSkodaVersion,
			int minHour, int minMinute, int maxHour, int maxMinutes) {
		super(context);
		this.planitName = planitName;
		this.appFullName = appFullName;
		this.isSkodaVersion = isSkodaVersion;
		this.minHour = minHour;
		this.minMinute = minMinute;
		this.maxHour = maxHour;
		this.maxMinutes = maxMinutes;
		setOrientation(VERTICAL);
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Each new view resets the shared appointment, and it resets the opening time of the
		// selector to the earliest allowed time.
		appointment = new Appointment();
		// Example: minHour 9 and minMinute 5 give "09:05"; the English locale keeps the digits
		// ASCII.
		selectedTime = String.format(Locale.ENGLISH, "%02d:%02d", minHour, minMinute);
	}

	public final void initViews() {
		// The layout is inflated into this view, so the findViewById calls below search its
		// children; loadData depends on the overlay found here.
		LayoutInflater.from(getContext()).inflate(R.layout.planit_view, this, true);
		roomSpinner = findViewById(R.id.planit_room);

		CharSequence[] subjects = getResources().getTextArray(R.array.planit_subjects);
		Spinner subjectSpinner = findViewById(R.id.planit_subject);
		subjectSpinner.setAdapter(new ArrayAdapter<CharSequence>(getContext(),
				android.R.layout.simple_spinner_item, subjects));
		subjectSpinner.setOnItemSelectedListener(new SpinnerSubjectListener(this, subjects));

		dateField = findViewById(R.id.planit_date);
		dateField.setOnKeyListener(new KeyConsumeListener(this));
		dateField.setOnClickListener(new ShowPickerClickListener(this));

		// One selector, bounded by the constructor's limits, is made here and reused on every
		// click of the time field.
		TimeSelector timeSelector = new TimeSelector(getContext(), minHour, minMinute, maxHour, maxMinutes);
		timeSelector.setListener(new TimePickedListener(this));
		timeField = findViewById(R.id.planit_time);
		timeField.setOnKeyListener(new KeyConsumeListener(this));
		timeField.setOnClickListener(new ShowTimeSelectorClickListener(this, timeSelector));

		findViewById(R.id.planit_save).setOnClickListener(new SaveClickListener(this));
		overlay = findViewById(R.id.planit_overlay);
		overlay.setOnTouchListener(new TouchConsumeListener(this));
	}

	// Fetches the branch list of the planit; the overlay blocks the form meanwhile.
	public final void loadData() {
		overlay.setVisibility(VISIBLE);
		String url = getContext().getString(R.string.base_url)
				+ getContext().getString(R.string.planit_branches_path) + URLEncoder.encode(planitName.trim());
		branchTask = new PlanitFetchTask(loadHandler);
		// The result is read back later from branchTask itself, in showBranches.
		branchTask.execute(url);
	}

	private void showBranches() {
		overlay.setVisibility(GONE);
		try {
			// A failed get is only logged, which leaves branches as it was.
			PlanitXmlHandler handler = (PlanitXmlHandler) branchTask.get();
			branches = handler == null ? null : handler.getBranches();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// With no list, the spinner gets no adapter, so selectedBranch returns null and fetchPlan
		// does nothing.
		if (branches == null)
			return;
		// The names follow the list order, so a spinner position is also an index into branches,
		// which selectedBranch depends on.
		CharSequence[] names = new CharSequence[branches.getBranches().size()];
		for (int i = 0; i < names.length; i++)
			names[i] = ((PlanitBranch) branches.getBranches().get(i)).getName();
		roomSpinner.setAdapter(new ArrayAdapter<CharSequence>(getContext(),
				android.R.layout.simple_spinner_item, names));
		roomSpinner.setOnItemSelectedListener(new SpinnerRoomListener(this, names));
	}

	private PlanitBranch selectedBranch() {
		// This is -1 (INVALID_POSITION) while nothing is selected, for example before the adapter
		// is set.
		int position = roomSpinner.getSelectedItemPosition();
		return branches == null || position < 0 ? null : (PlanitBranch) branches.getBranches().get(position);
	}

	// Opens the calendar at this month; its days come from the chosen branch's plan.
	final void showPicker() {
		LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.planit_calendar, null);
		// A new calendar and dialog are made on every click and replace the fields that showPlan,
		// onMonthChanged and onDateSelected use.
		calendarView = new CalendarView(getContext(), view, (LinearLayout) view.findViewById(R.id.calendar_weeks),
				Boolean.valueOf(isSkodaVersion));
		calendarView.setMonthListener(this);
		calendarView.setDateListener(this);
		calendarDialog = new AlertDialog.Builder(getContext()).setView(view).show();
		fetchPlan();
	}

	// The plan of a month is the branch url with year and month (1-12) added.
	private void fetchPlan() {
		PlanitBranch branch = selectedBranch();
		if (branch == null)
			return;
		Calendar month = Calendar.getInstance();
		// The calendar's displayed month is used, not today, so fetches follow the month changes
		// made in onMonthChanged.
		month.setTime(calendarView.getMonth());
		// Example: the url "plan?b=7" shown at the fourth month gets "&year=" plus the year and
		// "&month=4", because Calendar.MONTH counts from 0; a url without '?' gets "?year="
		// instead.
		String url = branch.getUrl() + (branch.getUrl().indexOf('?') < 0 ? "?" : "&")
				+ "year=" + month.get(Calendar.YEAR) + "&month=" + (month.get(Calendar.MONTH) + 1);
		planTask = new PlanItFetchTask(loadHandler);
		planTask.execute(url);
	}

	private void showPlan() {
		// A message of an earlier month's task while the newest is still running is skipped.
		if (planTask.getStatus() != AsyncTask.Status.FINISHED)
			return;
		try {
			PlanItXmlHandler handler = (PlanItXmlHandler) planTask.get();
			// A null handler clears the plan, as onMonthChanged does.
			calendarView.setPlan(handler == null ? null : handler.getPlan());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The refresh runs even when get failed, redrawing with whatever plan is set.
		calendarView.refresh();
	}

	@Override
	public final void onMonthChanged() {
		// The plan is matched by day of month only, so the old month's plan is cleared first.
		calendarView.setPlan(null);
		calendarView.refresh();
		fetchPlan();
	}

	@Override
	public final void onDateSelected(Date date) {
		// Keeps the time already picked.
		Calendar time = Calendar.getInstance();
		// Example: a picked day at midnight and an appointment at 14:30 give that day at 14:30;
		// the seconds and milliseconds stay those of the picked date.
		time.setTime(appointment.getDate());
		Calendar day = Calendar.getInstance();
		day.setTime(date);
		day.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
		day.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
		appointment.setDate(day.getTime());
		// Full Dutch weekday and month names are used. This text is what checkInput tests and what
		// the mail quotes.
		dateField.setText(new SimpleDateFormat("EEEE d MMMM yyyy", new Locale("nl", "NL")).format(date));
		calendarDialog.dismiss();
	}

	final boolean checkInput() {
		// The date is judged by the field's text, not by the appointment's date, which starts at
		// now and so always has a value.
		if (dateField.length() == 0) {
			new AlertDialog.Builder(getContext()).setMessage(R.string.planit_no_date)
					.setPositiveButton(android.R.string.ok, new DismissFocusDateListener(this)).show();
			return false;
		}
		if (timeNotSet) {
			// Red marks the missing time; ShowTimeSelectorClickListener sets it back to black when
			// the selector opens.
			timeField.setTextColor(Color.RED);
			new AlertDialog.Builder(getContext()).setMessage(R.string.planit_no_time)
					.setPositiveButton(android.R.string.ok, new DismissFocusTimeListener(this)).show();
			return false;
		}
		return true;
	}

	// Hands the appointment to the branch by e-mail.
	final void saveNew() {
		String subject = appointment.getSubject().getTitle();
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		// The selected branch's e-mail is the only recipient.
		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { selectedBranch().getEmail() });
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, appFullName + ": " + subject);
		// The mail quotes the date and time fields' text rather than the appointment's Date, so it
		// shows what the user saw.
		emailIntent.putExtra(Intent.EXTRA_TEXT, getContext().getString(R.string.planit_mail_text, subject,
				appointment.getRoom().getName(), dateField.getText() + " " + timeField.getText()));
		// The chooser lets the user pick the mail app, and nothing is sent until they do.
		getContext().startActivity(Intent.createChooser(emailIntent, "Send via email"));
	}

	// No appointment is ever loaded for editing, so a change is sent like a new one.
	final void saveChanges() {
		saveNew();
	}
}
