/*
 * Lazy set-up of shared Graph state. Each call creates only what is still null: the helper once,
 * and the static session and image cache whenever they are missing.
 */
package nl.obbetix.facebook.graphapi;

import android.os.Handler;
import android.os.Looper;

import nl.obbetix.facebook.FacebookAppContext;

/**
 * Gives the Graph screens one FacebookGraphHelper, with the session, handler and context that
 * nothing else sets, and the image cache the share screen reads.
 */
final class GraphHelperProvider
{
	private static FacebookGraphHelper helper;

	static FacebookGraphHelper getHelper()
	{
		if (helper == null)
		{
			helper = new FacebookGraphHelper();
			helper.handler = new Handler(Looper.getMainLooper());
			// The first call needs FacebookAppContext's activity to be set already.
			helper.context = FacebookAppContext.getActivity().getApplicationContext();
		}
		if (FacebookGraphHelper.session == null)
		{
			FacebookGraphHelper.session = new com.facebook.a.e(FacebookAppContext.getAppId());
		}
		if (Utility.imageCache == null)
		{
			Utility.imageCache = new ImageCache();
		}
		return helper;
	}
}
