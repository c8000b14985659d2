/*
 * Process-wide singleton that prepares and dispatches a status post. init creates it once, setup
 * stores the context, default message and consumer credentials, and share fills in the image and
 * status text. share then starts PostTweetThread at once if the stored token passes the check, or
 * opens PrepareRequestTokenActivity, whose AccessTokenTask later calls startPosting. Both paths
 * read the fields share left on this instance, so the order is init, setup, share.
 */
package nl.obbetix.twitter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import c.a.a_2;
import c.e;
import c.f;
import c.g;

import java.io.File;

import nl.obbetix.base.BitmapLoader;
import nl.obbetix.bussloo.R;
import nl.obbetix.res.ResStrings;

public final class TwitterManager {
    /**
     * Null until init runs, so getInstance returns null before then.
     */
    private static TwitterManager instance = null;
    static TweetListener listener = null;
    static final Runnable notifyRunnable = new TweetPostedRunnable();
    String consumerKey;
    String consumerSecret;
    File imageFile;
    SharedPreferences preferences;
    Context context;
    String statusText = "";
    String tweetMsg;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the instance through init.
     */
    Handler handler = new Handler();
    private String text;
    private String previousText;
    private int iconResId;

    private TwitterManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static TwitterManager getInstance() {
        return TwitterManager.instance;
    }

    public static void init(SharedPreferences preferences, TweetListener listener) {
        if (TwitterManager.instance == null) {
            TwitterManager.instance = new TwitterManager(preferences);
            TwitterManager.listener = listener;
        }
    }

    // Checks whether the stored access token is accepted; a "time_zone" error still counts as valid
    private boolean isTokenAccepted(String consumerKey, String consumerSecret) {
        try {
            String otoken = preferences.getString("oauth_token", "");
            final String osecret = preferences.getString("oauth_token_secret", "");
            a_2 accessToken = new a_2(otoken, osecret);
            e service = new g().a();
            service.a(consumerKey, consumerSecret);
            service.a(accessToken);
        } catch (f tweetException) {
            return tweetException.getMessage().contains("time_zone");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Reached only when both service calls return without throwing.
        return true;
    }

    public final void setup(Context context, String tweetMsg, String consumerKey,
                            String consumerSecret) {
        this.context = context;
        this.text = tweetMsg;
        this.tweetMsg = tweetMsg;
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
        this.iconResId = R.drawable.base_icon;
    }

    public final void share(File imageFile, String text) {
        previousText = this.text;
        // A null or nonexistent file is replaced by the base_icon drawable saved through
        // BitmapLoader under "obbetix".
        if (imageFile != null && imageFile.exists()) {
            this.imageFile = imageFile;
        } else {
            this.imageFile = new File(BitmapLoader.saveDrawable(context, "obbetix", iconResId));
        }
        if (text == null) {
            this.statusText = tweetMsg;
        } else {
            // With text "x", the status becomes the tweetTemplate string formatted with "x"; with
            // null it is the message from setup.
            this.statusText = this.context.getString(ResStrings.tweetTemplate, text);
        }
        if (isTokenAccepted(consumerKey, consumerSecret)) {
            this.startPosting();
        } else {
            Intent tweetIntent = new Intent(context, PrepareRequestTokenActivity.class);
            // The activity receives tweetMsg, not statusText; the composed status and image stay
            // on this singleton until posting.
            tweetIntent.putExtra("tweet_msg", tweetMsg);
            context.startActivity(tweetIntent);
        }
    }

    public final String getConsumerKey() {
        return consumerKey;
    }

    public final String getConsumerSecret() {
        return consumerSecret;
    }

    protected final Context getContext() {
        return context;
    }

    public final void shareText() {
        // Passes the setup message as text, so it still goes through tweetTemplate, and with no
        // file the default icon is used.
        share(null, text);
    }

    public final void startPosting() {
        PostTweetThread thread = new PostTweetThread(this);
        thread.start();
    }
}
