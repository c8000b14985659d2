/*
 * Passes each feed-post response to the helper's Handler as an ErrorResponseRunnable, so the
 * response is examined on that handler's thread.
 */
package nl.obbetix.facebook.graphapi;

public final class FeedPostCallback extends ResponseCallback
{
  final FacebookGraphHelper helper;	

  public FeedPostCallback(FacebookGraphHelper helper)
  {
	super();
	this.helper = helper;
  }
  
  @Override
  public final void a(String response)
  {
    helper.handler.post(new ErrorResponseRunnable(this, response));
  }
}
