/*
 * Click handler for the share screen's close button; it finishes the FacebookShareActivity it was
 * created with.
 */
package nl.obbetix.facebook.graphapi;

import android.view.View;

final class CloseClickListener implements android.view.View.OnClickListener
{
  final FacebookShareActivity activity;
  
  CloseClickListener(FacebookShareActivity activity)
  {
      this.activity = activity;
  }
  
  public void onClick(View v)
  {
    activity.finish();
  }
}
