/*
 * Posts to the user's Facebook feed through a shared static session. postToFeed builds the post
 * parameters, falling back to FacebookAppContext defaults, and sends them to me/feed with a
 * FeedPostCallback. That callback passes the response to handler, where ErrorResponseRunnable may
 * call login() again when the error code matches reauthErrorCode. handler, context, activity,
 * permissions and reauthErrorCode must be set before use, because the posting and login paths read
 * them.
 */
package nl.obbetix.facebook.graphapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import nl.obbetix.facebook.FacebookAppContext;

public final class FacebookGraphHelper
{
  Handler handler;
  private Activity activity;
  private String name;
  private String caption;
  private String link;
  private String picture;
  private String[] permissions;
  /**
   * Shared with AuthListener, which saves its values, and with FacebookShowPicture, which reads it
   * to build picture URLs.
   */
  public static com.facebook.a.e session = null;
  int reauthErrorCode;
  Context context;

  public final static com.facebook.a.e getSession()
  {
  	return session;
  }

  public final void login()
  {
        session.a(activity, permissions, new AuthListener(this));
  }

  /**
   * Null values fall back to FacebookAppContext defaults.
   */
  public final void postToFeed(String pageName, String url, String caption, String picture, String message)
  {
    // When session.a() returns false, nothing is posted and login() runs instead; this class does
    // not retry the post after login.
    if (session.a())
    {
        this.name = pageName;
        this.link = url;
        this.caption = caption;
        this.picture = picture;

        Bundle params = new Bundle();

        if (this.name == null)
        {
          params.putString("name", FacebookAppContext.getShareName());
        }
        else
        {
          params.putString("name", this.name);
        }

        if (this.caption == null)
        {
          params.putString("caption", FacebookAppContext.getShareCaption());
        }
        else
        {
          params.putString("caption", this.caption);
        }

        if (this.link == null)
        {
          params.putString("link", FacebookAppContext.getShareLink());
        }
        else
        {
          params.putString("link", this.link);
        }

        if (this.picture == null)
        {
          params.putString("picture", FacebookAppContext.getSharePicture());
        }
        else
        {
          params.putString("picture", this.picture);
        }

    	    // A description is added only when the default is neither null nor empty; the method
    	    // has no description argument.
    	    if (FacebookAppContext.getShareDescription() != null && !FacebookAppContext.getShareDescription().equals(""))
        {
          params.putString("description", FacebookAppContext.getShareDescription());
        }

    	    // message is always put, even when it is null.
    	    params.putString("message", message);
      // A given url is the link set above; without one the default link stays.
      if (url != null) params.putString("link", url);
      com.facebook.a.a_2 runner = new com.facebook.a.a_2(session);
      runner.a("me/feed", params, "POST", new FeedPostCallback(this));
    }
    else
    {
      login();
    }
  }
}
