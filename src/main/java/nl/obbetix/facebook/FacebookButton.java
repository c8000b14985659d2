/*
 * Image button that shares to Facebook, either as a feed post through the stream.publish dialog or
 * as a photo upload. share and sharePhoto both check for a host activity and a network, then build
 * a fresh FacebookSession restored from the "facebook-session" preferences. With a valid session
 * they act at once; otherwise they authorize with a LoginCallback, which saves the session and
 * resumes the same action. The share texts and the photo are kept in fields so that the action
 * LoginCallback resumes later still has them, and photoPending tells LoginCallback which action to
 * resume.
 */
package nl.obbetix.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.Toast;

import nl.obbetix.R;

public class FacebookButton extends ImageButton implements OnClickListener
{  
	/**
	 * Permissions requested each time authorization is needed.
	 */
	private static final String [] permissions = { "publish_stream", };
  FacebookSession session;
  private String name;
  private String caption;
  private String description;
  private String link;
  private String picture;
  private byte [] photo;
  /**
   * Set by sharePhoto; LoginCallback reads it after login to upload the photo instead of opening
   * the feed dialog.
   */
  boolean photoPending;

  /**
   * Read by LoginCallback, which falls back to FacebookAppContext.getActivity() while this is
   * null.
   */
  Activity activity;

	public FacebookButton(Context context)
	{
		super(context);
		photoPending = false;
    setOnClickListener(this);
  }
	
	public FacebookButton(Context context, AttributeSet attrs)
	{
	  super(context, attrs);
	  photoPending = false;
    setOnClickListener(this);
	}
	
	public FacebookButton(Context context, AttributeSet attrs, int defStyle)
	{
	  super(context, attrs, defStyle);
	  photoPending = false;
    setOnClickListener(this);
	}

  public void onClick(View view) 
  {
  	// Sets the button to half opacity as touch feedback; with zero duration and no fill-after, the
  	// change does not last.
  	final float fromAlpha = 0.5f;
    final float toAlpha = 0.5f;
    final AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
    alpha.setDuration(0); // Make animation instant
    alpha.setFillAfter(false); // Don't keep it after the animation ends
    view.startAnimation(alpha);

  	// Hier geen foto meesturen
    share(null, null, null, null, null, null);
  }

  /**
   * Null arguments are allowed. Null texts fall back to FacebookAppContext defaults in
   * buildShareParams, and a null activity falls back to FacebookAppContext.getActivity().
   */
  public final void share(Activity activity, String name, String caption, String description, String url, String imageUrl)
  {
	// Stored before any check, so that a share resumed by LoginCallback after authorization builds
	// the same parameters.
	this.name = name;
  	this.caption = caption;
  	this.description = description;
  	this.link = url;
  	this.picture = imageUrl;

	if (activity == null)
	{
		activity = FacebookAppContext.getActivity();
    }
	
    if (activity == null)
    {
    	Log.d("FacebookButton", "No activity to start");
    	return;
    }
    
    ConnectivityManager cm = FacebookAppContext.getConnectivityManager();
    // getActiveNetworkInfo returns null when no network is active, hence the null check before
    // isConnectedOrConnecting.
    NetworkInfo infoMgr = cm.getActiveNetworkInfo();
    
    if (infoMgr == null || !infoMgr.isConnectedOrConnecting())
    {
      Toast toast = Toast.makeText(activity, activity.getString(R.string.no_connection), Toast.LENGTH_SHORT);
      toast.show();
      return;
    }
    
    // A new session is made on each call; restoreSession loads the saved token and expiry, so a
    // user who logged in before skips authorization.
    session = new FacebookSession(FacebookAppContext.getAppId());
	restoreSession(session);
    if (!session.isSessionValid())
    {  	
		// LoginCallback opens the dialog once authorization completes.
		session.authorize(activity, permissions, new LoginCallback(this));
	}
	else
	{
	    session.dialog(activity, "stream.publish", buildShareParams(), new PublishCallback(this));
	}
  }
  
  /**
   * Same flow as share, but with a valid session the photo is uploaded directly; photoPending
   * stays set, so a login completed later also uploads.
   */
  public final void sharePhoto(byte [] photo)
  {
  	this.photo = photo;
  	photoPending = true;
  	Activity activity = FacebookAppContext.getActivity();
    
    if (activity == null)
    {
    	Log.d("FacebookButton", "No activity to start");
    	return;
    }
    
    ConnectivityManager cm = FacebookAppContext.getConnectivityManager();
    NetworkInfo infoMgr = cm.getActiveNetworkInfo();
    
    if (infoMgr == null || !infoMgr.isConnectedOrConnecting())
    {
      Toast toast = Toast.makeText(activity, activity.getString(R.string.no_connection), Toast.LENGTH_SHORT);
      toast.show();
      return;
    }
    
    session = new FacebookSession(FacebookAppContext.getAppId());
	restoreSession(session);
    if (!session.isSessionValid())
    {  	
		session.authorize(activity, permissions, new LoginCallback(this));
	}
	else
	{
		uploadPhoto();
		// Shown as soon as the upload thread has started, before its result is known.
		Toast toast = Toast.makeText(this.getContext(), "De foto is geplaatst.", Toast.LENGTH_LONG);
        toast.show();
	}
  }
  
  /**
   * Each of the five keys takes the stored value, or the FacebookAppContext default when the value
   * is null; an empty string is kept as given. Example: with name null and caption "Sale", the
   * bundle holds the default name and the caption "Sale".
   */
  final Bundle buildShareParams()
  {
    Bundle parameters = new Bundle();

    if (name == null)
    {
      parameters.putString("name", FacebookAppContext.getShareName());
    }
    else
    {
      parameters.putString("name", name);
    }

    if (caption == null)
    {
      parameters.putString("caption", FacebookAppContext.getShareCaption());
    }
    else
    {
      parameters.putString("caption", caption);
    }

    if (link == null)
    {
      parameters.putString("link", FacebookAppContext.getShareLink());
    }
    else
    {
      parameters.putString("link", link);
    }

    if (picture == null)
    {
      parameters.putString("picture", FacebookAppContext.getSharePicture());
    }
    else
    {
      parameters.putString("picture", picture);
    }

    if (description == null)
    {
      parameters.putString("description", FacebookAppContext.getShareDescription());
    }
    else
    {
      parameters.putString("description", description);
    }

    return parameters;
  }
  
  /**
   * Reads the token and expiry written by saveSession or AuthListener; missing entries become a
   * null token and an expiry of 0. Requires FacebookAppContext.getActivity() to be non-null.
   */
  private static boolean restoreSession(FacebookSession session)
  {
    Context context = FacebookAppContext.getActivity().getApplicationContext();
    SharedPreferences savedSession = context.getSharedPreferences("facebook-session", Context.MODE_PRIVATE);
    String accessToken = savedSession.getString("access_token", null);
    long accessExpires = savedSession.getLong("expires_in", 0);
    session.setAccessToken(accessToken);
    session.setAccessExpires(accessExpires);
    return session.isSessionValid();
  }
  
  public static boolean saveSession(FacebookSession session)
  {
    Context context = FacebookAppContext.getActivity().getApplicationContext();
    SharedPreferences.Editor sessionEditor = context.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).edit();
    sessionEditor.putString("access_token", session.getAccessToken());
    sessionEditor.putLong("expires_in", session.getAccessExpires());
    // commit writes synchronously and returns whether the write succeeded.
    return sessionEditor.commit();
  }
  
  /**
   * The photo bytes go under both picture and source. Saving the session first stores a token
   * obtained by this login. The request runs on a GraphRequestThread, and PhotoUploadListener
   * receives its result.
   */
  final void uploadPhoto()
  {
  	final Bundle params = new Bundle();
	params.putString("name", "hskjahkd");
	params.putString("access_token", session.getAccessToken());
	params.putString("method", "photos.upload");
	params.putByteArray("picture", photo);
	params.putByteArray("source", photo);

    saveSession(session);

	final UploadRequestCallback requestCallback = new UploadRequestCallback(session);
	final PhotoUploadListener photoUploadListener = new PhotoUploadListener(this);
	final GraphRequestThread requestThread = new GraphRequestThread(requestCallback, params, "POST", photoUploadListener);
	requestThread.start();
  }
}
