/*
 * Examines a Graph response on the helper's handler thread and calls login again when the
 * response's error code equals helper.reauthErrorCode.
 */
package nl.obbetix.facebook.graphapi;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

final class ErrorResponseRunnable implements Runnable
{
	final FeedPostCallback callback;
  private final String response;
  
  ErrorResponseRunnable(FeedPostCallback requestCallback, String response)
  {
	callback = requestCallback;
    this.response = response;
  }
  
  public final void run()
  {
    try
    {
      JSONObject json = new JSONObject(response);
      // The error object is read as a string and parsed again. A response without an error key
      // throws JSONException, so success responses end quietly in the catch.
      String errorObj = json.getString("error");
      String errorCode = new JSONObject(errorObj).getString("code");
      if (Integer.parseInt(errorCode) == callback.helper.reauthErrorCode)
      {
        callback.helper.login();
      }
      Log.v("Share", response + " " + errorCode);
    }
    catch (JSONException e)
    {
    }
  }
}
