/*
 * Both bounds are stored as minutes since midnight. show parses the given time, clamps it and
 * opens the dialog. onTimeSet clamps the user's choice again before passing it to the listener.
 */
package nl.obbetix.base.controls;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import java.util.Locale;

/*
 * A 24-hour time dialog kept between a minimum and a maximum time: the time it opens at and the
 * time it hands on are both moved into that range.
 */
public final class TimeSelector implements TimePickerDialog.OnTimeSetListener {

	private final Context context;
	private final int minTime;
	private final int maxTime;
	private TimeSelectedListener listener;

	public TimeSelector(Context context, int minHour, int minMinute, int maxHour, int maxMinute) {
		this.context = context;
		this.minTime = minHour * 60 + minMinute;
		this.maxTime = maxHour * 60 + maxMinute;
	}

	public void setListener(TimeSelectedListener listener) {
		this.listener = listener;
	}

	// Opens the dialog at time ("HH:mm").
	public void show(String time) {
		String[] parts = time.split(":");
		// Example: with bounds 08:00 and 17:30 (480 and 1050), "07:15" is 435 minutes, so the
		// dialog opens at 480, which is 08:00.
		int minutes = clamp(Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]));
		new TimePickerDialog(context, this, minutes / 60, minutes % 60, true).show();
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		int minutes = clamp(hourOfDay * 60 + minute);
		if (listener != null) {
			listener.onTimeSelected(minutes / 60, minutes % 60,
					String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60));
		}
	}

	private int clamp(int minutes) {
		// The dialog itself accepts any time, so an out-of-range choice moves to the nearest
		// bound. For example, 23:00 becomes 17:30.
		return Math.max(minTime, Math.min(maxTime, minutes));
	}
}
