/*
 * Stores and fetches single strings in private SharedPreferences files, one file name and key per
 * value. read throws JSONException instead of returning null when the key is missing.
 */
package nl.obbetix.base;

import android.content.Context;

import org.json.JSONException;

/*
 * Small stored settings of the app (such as a card as JSON): one private preferences file per
 * name, one value per key.
 */
public final class AppConfigReader {

	private AppConfigReader() {
	}

	public static void save(Context context, String key, String file, String value) {
		// commit writes synchronously, so the value is on disk before save returns.
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	// The stored value; JSONException when nothing was stored under the key.
	public static String read(Context context, String key, String file) throws JSONException {
		String value = context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
		if (value == null) {
			throw new JSONException("nothing stored for " + key + " in " + file);
		}
		return value;
	}
}
