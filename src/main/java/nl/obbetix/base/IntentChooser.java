/*
 * Wraps the target intent in the system chooser titled with title and returns the chooser intent
 * for the caller to start.
 */
package nl.obbetix.base;

import android.content.Context;
import android.content.Intent;

/*
 * Lets the user pick the app that handles an intent.
 */
public final class IntentChooser {

	private IntentChooser() {
	}

	public static Intent create(Context context, Intent target, String title, String extra) {
		return Intent.createChooser(target, title);
	}
}
