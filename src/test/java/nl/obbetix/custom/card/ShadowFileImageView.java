/*
 * Replaces ImageView.setImageURI in tests by decoding the URI's file path with BitmapFactory and
 * setting the bitmap on the real view.
 */
package nl.obbetix.custom.card;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

// Robolectric's legacy graphics cannot decode an image file for ImageView.setImageURI on SDK 35;
// this test shadow decodes the file with BitmapFactory, which it can.
@Implements(ImageView.class)
public class ShadowFileImageView extends ShadowView {
	@RealObject
	private ImageView imageView;

	@Implementation
	protected void setImageURI(Uri uri) {
		// A null URI clears the image; a file that cannot be decoded makes decodeFile return null,
		// which clears the image too.
		imageView.setImageBitmap(uri == null ? null : BitmapFactory.decodeFile(uri.getPath()));
	}
}
