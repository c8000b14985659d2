package nl.obbetix.twitter;

import android.util.Log;

/**
 * Runs on the manager's thread once a tweet has been posted.
 */
final class TweetPostedRunnable implements Runnable {
    public void run() {
        Log.i("TwitterManager", "Tweet posted: " + TwitterManager.getInstance().statusText);
    }
}
