/*
 * Static helpers for images and text. load downloads and decodes a bitmap, and readText drains a
 * stream into a UTF-8 string. saveDrawable decodes a resource and writes it through saveToFile as
 * a PNG in the cache directory. The image methods log a failure and return null instead of
 * throwing.
 */
package nl.obbetix.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/*
 * Loading, reading and saving of images and text streams for the units.
 */
public final class BitmapLoader {

	private BitmapLoader() {
	}

	// Downloads and decodes an image; null when that fails.
	public static Bitmap load(String url) {
		try {
			// Any IOException, including one from opening the URL, is logged and turns into null;
			// decodeStream also returns null for data it cannot decode.
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.d("ObbeTix", "BitmapLoader load " + url + " " + e);
			return null;
		}
	}

	// The whole stream as text.
	public static String readText(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
		// The bytes are gathered first and decoded once at the end, so a multi-byte character
		// split across two 4096-byte reads still decodes correctly.
		return out.toString("UTF-8");
	}

	// Writes the bitmap as a PNG and returns its path; null when that fails.
	public static String saveToFile(Bitmap bitmap, File file) {
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
			return file.getAbsolutePath();
		} catch (IOException e) {
			Log.d("ObbeTix", "BitmapLoader saveToFile " + e);
			return null;
		}
	}

	// Saves a drawable resource as <cache>/<name>.png and returns the path.
	public static String saveDrawable(Context context, String name, int drawableResId) {
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableResId);
		return saveToFile(bitmap, new File(context.getCacheDir(), name + ".png"));
	}
}
