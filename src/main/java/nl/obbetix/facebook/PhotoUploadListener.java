/*
 * A failure ends in a warning log under the FacebookButton tag, with the given message, and
 * nothing else.
 */
package nl.obbetix.facebook;

import android.util.Log;

/**
 * Hears how the photo upload of a FacebookButton ends.
 */
final class PhotoUploadListener
{
	final FacebookButton button;

	PhotoUploadListener(FacebookButton button)
	{
		this.button = button;
	}

	void onError(String message)
	{
		Log.w("FacebookButton", "Photo upload failed: " + message);
	}
}
