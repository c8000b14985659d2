/*
 * The constructor starts a CountDownTimer for the time left until end, and each tick writes days
 * and clock time into the view. The listener is read only when the timer finishes, so setting it
 * after construction still works.
 */
package nl.obbetix.base.controls;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import nl.obbetix.res.ResIds;

/*
 * Counts down to the end of a deal each second in the deal_countdown view of the given screen,
 * and tells the listener when the end is reached.
 */
public final class DealCountdown {

	private final CountDownTimer timer;
	private final TextView countdownView;
	private CountdownListener listener;

	public DealCountdown(View root, Calendar end) {
		countdownView = root.findViewById(ResIds.dealCountdown);
		timer = new CountDownTimer(end.getTimeInMillis() - System.currentTimeMillis(), 1000) {
			@Override
			public void onTick(long left) {
				// Example: 90061 seconds left shows "1d 01:01:01". Hours are taken modulo 24
				// because whole days are shown separately.
				long seconds = left / 1000;
				countdownView.setText(String.format("%dd %02d:%02d:%02d", seconds / 86400,
						seconds / 3600 % 24, seconds / 60 % 60, seconds % 60));
			}

			@Override
			public void onFinish() {
				countdownView.setText("");
				if (listener != null) {
					listener.onFinish();
				}
			}
		};
		timer.start();
	}

	public void setListener(CountdownListener listener) {
		this.listener = listener;
	}

	public CountDownTimer getTimer() {
		return timer;
	}
}
