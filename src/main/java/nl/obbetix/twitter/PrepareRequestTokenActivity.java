package nl.obbetix.twitter;

import a.a.d_2;
import a.a.e;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

/**
 * Signs the user in at Twitter: gets a request token and opens its authorization page in the
 * browser. The browser comes back with CALLBACK, whose verifier AccessTokenTask turns into the
 * access token before it starts the post. If the request token cannot be had, the error is logged
 * and the screen closes.
 */
public class PrepareRequestTokenActivity extends Activity {
    static final String CALLBACK = "obbetix-oauth://twitter";
    String tag = "PrepareRequestToken";
    String resultMessage;
    private d_2 consumer;
    private e provider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TwitterManager manager = TwitterManager.getInstance();
        consumer = new d_2(manager.getConsumerKey(), manager.getConsumerSecret());
        provider = new e("https://api.twitter.com/oauth/request_token",
                "https://api.twitter.com/oauth/access_token", "https://api.twitter.com/oauth/authorize");
        new Thread(new Runnable() {
            public void run() {
                try {
                    String url = provider.a(consumer, CALLBACK);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Log.e(tag, "OAuth - Request Token Retrieval Error", e);
                    finish();
                }
            }
        }).start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri != null && uri.toString().startsWith(CALLBACK)) {
            new AccessTokenTask(this, consumer, provider, TwitterManager.getInstance().preferences)
                    .execute(new Uri[] { uri });
            finish();
        }
    }
}
