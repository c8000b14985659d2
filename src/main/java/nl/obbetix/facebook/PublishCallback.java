/*
 * Receives the outcome of the stream.publish dialog opened by FacebookButton and LoginCallback.
 * Both error kinds show the publish_failed toast in FacebookAppContext's activity, ignoring
 * button.activity; completion and cancel need no action.
 */
package nl.obbetix.facebook;

import android.os.Bundle;
import android.widget.Toast;

import nl.obbetix.R;

final class PublishCallback implements FacebookCallback
{
	final FacebookButton button;
	
	PublishCallback(FacebookButton button)
	{
		this.button = button;
	}
	
  @Override
  public final void onCancel()
  {
  }
  
  @Override
  public final void onFacebookError(FacebookError error)
  {
    // Requires FacebookAppContext.getActivity() to be non-null.
    Toast toast = Toast.makeText(FacebookAppContext.getActivity(), FacebookAppContext.getActivity().getString(R.string.publish_failed), Toast.LENGTH_SHORT);
    toast.show();
  }
  
  @Override
  public final void onError(FacebookException error)
  {
    Toast toast = Toast.makeText(FacebookAppContext.getActivity(), FacebookAppContext.getActivity().getString(R.string.publish_failed), Toast.LENGTH_SHORT);
    toast.show();
  }
  
  @Override
  public final void onComplete(Bundle values)
  {
  }
}
