/*
 * Static holder of one Activity. setActivity must run before any getter, because each getter reads
 * a system service or an app string resource through the stored activity.
 */
package nl.obbetix.facebook;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import nl.obbetix.R;

/**
 * The activity the share classes work in, and the app's Facebook settings read through it.
 * ObbeTix sets the activity when it is created.
 */
public final class FacebookAppContext
{
	/**
	 * It is static, so it lasts as long as the process and points at the last activity that was
	 * set.
	 */
	private static Activity activity;

	public static void setActivity(Activity activity)
	{
		FacebookAppContext.activity = activity;
	}

	public static Activity getActivity()
	{
		return activity;
	}

	public static ConnectivityManager getConnectivityManager()
	{
		// The service is looked up on every call, not cached.
		return (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public static String getAppId()
	{
		// These values are string resources, so they resolve against the activity's current
		// configuration, such as its locale.
		return activity.getString(R.string.facebook_app_id);
	}

	public static String getShareName()
	{
		return activity.getString(R.string.facebook_share_name);
	}

	public static String getShareCaption()
	{
		return activity.getString(R.string.facebook_share_caption);
	}

	public static String getShareLink()
	{
		return activity.getString(R.string.facebook_share_link);
	}

	public static String getSharePicture()
	{
		return activity.getString(R.string.facebook_share_picture);
	}

	public static String getShareDescription()
	{
		return activity.getString(R.string.facebook_share_description);
	}
}
