/*
 * Bookkeeping for bitmap loads. An ImageLoadRunnable starts a load and counts it as active. When
 * the load ends, the task stores the bitmap, removes the id from pending and lowers the count. It
 * then tells the adapter and runs the newest waiting runnable.
 */
package nl.obbetix.facebook.graphapi;

import android.os.AsyncTask;
import android.widget.BaseAdapter;

import java.util.Hashtable;
import java.util.Stack;

/**
 * Bitmaps of the Graph screens by id. pending holds the ids being loaded; loads beyond the 15
 * active ones wait in queue. The adapter, when set, hears of each loaded bitmap.
 */
public class ImageCache
{
	Hashtable bitmaps = new Hashtable();
	Hashtable pending = new Hashtable();
	Stack queue = new Stack();
	int activeLoads;
	BaseAdapter adapter;

	final class ImageLoadRunnable implements Runnable
	{
		private final String id;
		private final String url;

		ImageLoadRunnable(String id, String url)
		{
			this.id = id;
			this.url = url;
		}

		public void run()
		{
			activeLoads++;
			new ImageLoadTask().execute(id, url);
		}
	}

	/**
	 * Loads the bitmap at params[1] for the id params[0], then starts the next waiting load.
	 */
	final class ImageLoadTask extends AsyncTask
	{
		private String id;

		@Override
		protected Object doInBackground(Object... params)
		{
			// The id is kept on the task so that onPostExecute can file the bitmap under it.
			id = (String) params[0];
			return Utility.downloadBitmap((String) params[1]);
		}

		@Override
		protected void onPostExecute(Object bitmap)
		{
			// A failed download, with a null bitmap, stores nothing, but the id still leaves
			// pending.
			if (bitmap != null)
			{
				bitmaps.put(id, bitmap);
			}
			pending.remove(id);
			activeLoads--;
			if (adapter != null)
			{
				adapter.notifyDataSetChanged();
			}
			// queue is a Stack, so the most recently queued load starts next.
			if (!queue.isEmpty())
			{
				((Runnable) queue.pop()).run();
			}
		}
	}
}
