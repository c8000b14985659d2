/*
 * Loads a Facebook picture into this screen. onCreate builds the Graph picture URL from the id
 * extra and from FacebookGraphHelper.getSession().b(), which goes in the access_token parameter.
 * It then shows the progress bar and starts a PictureLoader thread with this activity, the URL and
 * the bar. pictureView, helper and pictureId are static, so each new instance replaces them for
 * all instances.
 */
package nl.obbetix.facebook.graphapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.net.MalformedURLException;
import java.net.URL;

import nl.obbetix.R;

public class FacebookShowPicture extends Activity implements OnClickListener
{	
	private static FacebookGraphHelper helper;
	static ImageView pictureView;
	Bitmap picture;
	private static String pictureId;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{	
		System.gc();

	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.facebook_show_picture);
 
	  pictureView = (ImageView) findViewById(R.id.picture_image);
	  ProgressBar progressBar = (ProgressBar) findViewById(R.id.picture_progress);
	  progressBar.setVisibility(View.VISIBLE);

	  helper = GraphHelperProvider.getHelper();
	  pictureId = getIntent().getStringExtra("id");
	  URL url = null;
	  try
	  {
	  	// Requires a non-null session; a null one throws a NullPointerException, which the
	  	// MalformedURLException catch does not handle.
	  	url = new URL("https://graph.facebook.com/" + pictureId + "/picture?access_token=" + FacebookGraphHelper.getSession().b() + "&type=normal");
	  	// The URL holds the access token, so only the picture id is logged
	  	Log.v("FacebookShowPicture", pictureId + " *");
	  	PictureLoader pictureLoader = new PictureLoader(this, url, progressBar);
	  	Thread thread = new Thread(pictureLoader);
	  	thread.start();
	  }
	  catch (MalformedURLException e)
	  {
	  	e.printStackTrace();
	  }
	  
	}

  public void onClick(View v)
  {
  }
}
