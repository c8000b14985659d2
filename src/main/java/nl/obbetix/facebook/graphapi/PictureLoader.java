package nl.obbetix.facebook.graphapi;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import java.net.URL;

/**
 * Downloads the picture of a FacebookShowPicture, shows it and hides the progress bar.
 */
final class PictureLoader implements Runnable
{
	private final FacebookShowPicture activity;
	private final URL url;
	private final ProgressBar progressBar;

	PictureLoader(FacebookShowPicture activity, URL url, ProgressBar progressBar)
	{
		this.activity = activity;
		this.url = url;
		this.progressBar = progressBar;
	}

	public void run()
	{
		final Bitmap bm = Utility.downloadBitmap(url.toString());
		activity.picture = bm;
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				FacebookShowPicture.pictureView.setImageBitmap(bm);
				progressBar.setVisibility(View.GONE);
			}
		});
	}
}
