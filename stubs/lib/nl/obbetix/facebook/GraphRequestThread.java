/*
 * STAND-IN for the client that posts one request (the photo upload) to Facebook, which cannot be
 * had here: the request is refused and the listener hears that it failed.
 */
package nl.obbetix.facebook;

import android.os.Bundle;

final class GraphRequestThread extends Thread
{
	private final Bundle params;
	private final PhotoUploadListener listener;

	GraphRequestThread(UploadRequestCallback callback, Bundle params, String method, PhotoUploadListener listener)
	{
		this.params = params;
		this.listener = listener;
	}

	@Override
	public void run()
	{
		listener.onError(params.getString("method") + " is not available");
	}
}
