/*
 * Worker thread that sends the status text and image prepared on a TwitterManager, using the
 * access values stored in preferences and the manager's consumer key and secret. On success it
 * posts notifyRunnable to the manager's handler and reports tweetSent to the static listener; any
 * exception reports tweetFailed instead.
 */
package nl.obbetix.twitter;

import c.a.a_2;
import c.d;
import c.e;
import c.g;

import nl.obbetix.res.ResStrings;

final class PostTweetThread extends Thread {
    final TwitterManager manager;

    PostTweetThread(TwitterManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        try {
            // Missing values default to empty strings rather than null.
            final String otoken = this.manager.preferences.getString("oauth_token", "");
            final String osecret = this.manager.preferences.getString("oauth_token_secret", "");

            a_2 accessToken = new a_2(otoken, osecret);
            e service = new g().a();
            service.a(this.manager.consumerKey, this.manager.consumerSecret);
            service.a(accessToken);
            service.a(new d(
                    this.manager.statusText).a(this.manager.imageFile));
            // Reached only after the status with its image is sent without throwing.
            this.manager.handler.post(TwitterManager.notifyRunnable);
            // onResult runs on this worker thread, unlike notifyRunnable, which goes through the
            // handler.
            if (TwitterManager.listener != null) {
                TwitterManager.listener.onResult(manager.context.getResources().getString(ResStrings.tweetSent));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (TwitterManager.listener != null) {
                TwitterManager.listener.onResult(manager.context.getResources().getString(ResStrings.tweetFailed));
            }
        }
    }
}
