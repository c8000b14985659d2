/*
 * Downloads one image in the background with BitmapLoader and posts it to a Handler as message
 * code 4. DealHandler displays the image and caches a copy to a file.
 */
package nl.obbetix.custom.deal.net;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import nl.obbetix.base.BitmapLoader;

public final class ImageLoadTask extends AsyncTask {
    private Bitmap bitmap;
    private Handler handler;

    public ImageLoadTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The first parameter given to execute is the image URL.
        String url = ((String[])params)[0];
        // The loaded bitmap is also kept in the field, so the task holds on to the last image it
        // fetched.
        bitmap =  BitmapLoader.load(url);
        return bitmap;
    }

    @Override
    protected void onPostExecute(final Object result) {
        // A null result is still posted, and DealHandler then skips it. With no handler the image
        // is dropped.
        if (handler != null) {
            Message msg = new Message();
            msg.what = 4;
            msg.obj = result;
            msg.setTarget(handler);
            msg.sendToTarget();
        }
    }
}
