/*
 * Everything happens in onCreate. It picks the entry at galleryindex, which is 0 when the extra is
 * absent. Element 0 becomes the counter text and element 2 the image; element 1 is not read here.
 */
package nl.obbetix.cb.graphics.photoviewer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import nl.obbetix.base.BitmapLoader;
import nl.obbetix.bussloo.R;

/*
 * Shows one image of a list full screen with its label. Each entry of the list "imagesurllist"
 * is a list of label, name and image: a stored file when "storedImage" is set, else a URL.
 */
public class ImageShowActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_show);
		List images = (List) getIntent().getBundleExtra("bundleimages").getSerializable("imagesurllist");
		List entry = (List) images.get(getIntent().getIntExtra("galleryindex", 0));
		((TextView) findViewById(R.id.show_counter)).setText((String) entry.get(0));
		final ImageView imageView = findViewById(R.id.show_image);
		String image = (String) entry.get(2);
		// A stored image is a file path, decoded synchronously on the UI thread. A URL is fetched
		// on a background thread, because Android does not allow network access on the main
		// thread.
		if (getIntent().getBooleanExtra("storedImage", false)) {
			imageView.setImageBitmap(BitmapFactory.decodeFile(image));
		} else {
			new AsyncTask<String, Void, Bitmap>() {
				@Override
				protected Bitmap doInBackground(String... urls) {
					return BitmapLoader.load(urls[0]);
				}

				@Override
				protected void onPostExecute(Bitmap bitmap) {
					// A failed download yields null, which leaves the image view empty.
					imageView.setImageBitmap(bitmap);
				}
			}.execute(image);
		}
	}
}
