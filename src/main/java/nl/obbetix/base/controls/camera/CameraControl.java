/*
 * open starts the camera for a result under REQUEST_PHOTO, and the activity passes every result to
 * onResult. onResult ignores other requests and saves the returned bitmap to card_photo.png in the
 * files directory. It then records that path under the image key.
 */
package nl.obbetix.base.controls.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;

import nl.obbetix.base.BitmapLoader;

/*
 * Takes the card photo with the device camera. The activity hands the camera's result to
 * onResult, which stores the photo and puts its path in the card_unit "image" preference.
 */
public class CameraControl {

	public static final int REQUEST_PHOTO = 1337;

	private final Activity activity;

	public CameraControl(Activity activity) {
		this.activity = activity;
	}

	public void open(boolean firstTime) {
		activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO);
	}

	// True when this was a photo from the camera, now stored as the card's image.
	public boolean onResult(int requestCode, int resultCode, Intent data) {
		// The instanceof check below also rejects an extra that is missing or is not a Bitmap.
		Object photo = data == null ? null : data.getParcelableExtra("data");
		if (requestCode != REQUEST_PHOTO || resultCode != Activity.RESULT_OK || !(photo instanceof Bitmap)) {
			return false;
		}
		String path = BitmapLoader.saveToFile((Bitmap) photo, new File(activity.getFilesDir(), "card_photo.png"));
		activity.getSharedPreferences("card_unit", Context.MODE_PRIVATE).edit().putString("image", path).commit();
		// If the save fails, null is written as the path and false is returned.
		return path != null;
	}
}
