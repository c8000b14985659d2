/*
 * Background redeem round trip. The items' toJson objects form one array, posted through
 * CardFetchTask.post. The reply array is then read back by position onto the same items, which go
 * to the handler. The caller's list is copied, but the items themselves are shared and changed in
 * place.
 */
package nl.obbetix.custom.card.model;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Redeems the items (a JSON array) and posts them, with the server's success and message for
 * each, to the handler as message 3. On failure every item fails with the error as its message.
 */
public final class CardSaveTask extends AsyncTask<String, Void, ArrayList<CardItem>> {
	private final Handler handler;
	private final String url;
	private final ArrayList<CardItem> items;

	public CardSaveTask(Context context, Handler handler, String url, List<CardItem> items, boolean flag) {
		this.handler = handler;
		this.url = url;
		// Only the list is kept as a copy; the context and the flag are not stored.
		this.items = new ArrayList<CardItem>(items);
	}

	@Override
	protected ArrayList<CardItem> doInBackground(String... params) {
		try {
			JSONArray request = new JSONArray();
			for (CardItem item : items) {
				request.put(item.toJson());
			}
			JSONArray reply = new JSONArray(CardFetchTask.post(url, request.toString()));
			// Reply entries are matched to items by index. A reply shorter than the item list
			// throws in getJSONObject and falls into the failure path, which then overwrites every
			// item, including those already set.
			for (int i = 0; i < items.size(); i++) {
				JSONObject answer = reply.getJSONObject(i);
				// A missing success key counts as a failure.
				items.get(i).setSuccess(answer.optBoolean("success", false));
				items.get(i).setMessage(answer.optString("message", ""));
			}
		} catch (Exception e) {
			for (CardItem item : items) {
				item.setSuccess(false);
				item.setMessage(String.valueOf(e.getMessage()));
			}
		}
		return items;
	}

	@Override
	protected void onPostExecute(ArrayList<CardItem> result) {
		handler.sendMessage(handler.obtainMessage(3, result));
	}
}
