package nl.obbetix.facebook.graphapi;

import android.util.Log;

/**
 * Reports how a Graph sign-in ended. No progress is shown, so it is only logged.
 */
final class ProgressHelper
{
	static void onLoginSuccess()
	{
		Log.i("Share", "Facebook login succeeded");
	}

	static void onLoginFailure()
	{
		Log.w("Share", "Facebook login failed");
	}
}
