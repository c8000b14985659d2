/*
 * Resumes a FacebookButton action once authorization finishes. It saves the button's session, then
 * either uploads the pending photo or opens the stream.publish dialog with the button's stored
 * share parameters. Failures show the login_failed toast, and a cancelled login does nothing.
 */
package nl.obbetix.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import nl.obbetix.R;

final class LoginCallback implements FacebookCallback
{
	final FacebookButton button;
	
  LoginCallback(FacebookButton button)
  {
	  this.button = button;
  }
  
  @Override
  public final void onComplete(Bundle values)
  {
    // Relies on button.session, so the button must create the session before calling authorize, as
    // share and sharePhoto do.
    Activity activity = button.activity == null ? FacebookAppContext.getActivity() : button.activity;

    FacebookButton.saveSession(button.session);
  	if (button.photoPending)
  	{
  		button.uploadPhoto();
  	}
  	else
  	{
	    button.session.dialog(activity, "stream.publish",
	    		button.buildShareParams(),
	            new PublishCallback(button));
  	}
  }
  
  @Override
  public final void onFacebookError(FacebookError error)
  {
    Activity activity = button.activity == null ? FacebookAppContext.getActivity() : button.activity;
    Toast toast = Toast.makeText(activity, activity.getString(R.string.login_failed), Toast.LENGTH_SHORT);
    toast.show();
  }
  
  @Override
  public final void onError(FacebookException error)
  {
    Activity activity = button.activity == null ? FacebookAppContext.getActivity() : button.activity;
    Toast toast = Toast.makeText(activity, activity.getString(R.string.login_failed), Toast.LENGTH_SHORT);
    toast.show();
  }
  
  @Override
  public final void onCancel()
  {
  }
}
