/*
 * Background exchange for one card. doInBackground posts the card's JSON and merges the reply into
 * a fresh CardModel. onPostExecute then hands that model to the handler on the thread where
 * AsyncTask delivers results. The static post helper is shared with CardSaveTask.
 */
package nl.obbetix.custom.card.model;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.IOException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Sends a card to the server (a new card, or the card of an entered code) and posts the card of
 * the reply to the handler as message 2. On failure that card is invalid, with the error as its
 * message.
 */
public final class CardFetchTask extends AsyncTask<Void, Void, CardModel> {
	private final Handler handler;
	private final String url;
	private final CardModel card;

	public CardFetchTask(Context context, Handler handler, String url, CardModel card) {
		this.handler = handler;
		this.url = url;
		this.card = card;
	}

	// Posts the JSON body and returns the reply's body, whatever its status.
	static String post(String url, String json) throws IOException {
		HttpPost post = new HttpPost(url);
		post.setHeader("Content-Type", "application/json");
		post.setEntity(new StringEntity(json, "UTF-8"));
		// A new DefaultHttpClient is made on every call, and the reply entity is read fully into
		// one UTF-8 string.
		return EntityUtils.toString(new DefaultHttpClient().execute(post).getEntity(), "UTF-8");
	}

	@Override
	protected CardModel doInBackground(Void... params) {
		// The result starts as a blank model with valid false, so a reply without a valid key
		// counts as invalid.
		CardModel result = new CardModel();
		try {
			result.fromJson(post(url, card.serialize()));
		} catch (Exception e) {
			result.setValid(false);
			// String.valueOf turns a null exception message into the text "null", so the message
			// is never left null.
			result.setMessage(String.valueOf(e.getMessage()));
		}
		return result;
	}

	@Override
	protected void onPostExecute(CardModel result) {
		handler.sendMessage(handler.obtainMessage(2, result));
	}
}
