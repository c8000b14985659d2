/*
 * Runs off the main thread with a callback Uri: takes its oauth_verifier parameter, passes it with
 * the held token to the service, stores token.a() and token.b() under "oauth_token" and
 * "oauth_token_secret", reloads them into the token, then asks the TwitterManager singleton to
 * start posting. The outcome is written to the activity's resultMessage as the tweetSent or
 * tweetFailed string, so TwitterManager.init and setup must have run first.
 */
package nl.obbetix.twitter;

import a.a.d_2;
import a.a.e;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import nl.obbetix.res.ResStrings;

public final class AccessTokenTask extends AsyncTask {

    final PrepareRequestTokenActivity activity;
    private d_2 token;
    private e oauthService;
    private SharedPreferences preferences;

    public AccessTokenTask(
            final PrepareRequestTokenActivity activity,
            d_2 token,
            e oauthService,
            SharedPreferences preferences) {
        this.activity = activity;
        this.token = token;
        this.oauthService = oauthService;
        this.preferences = preferences;
    }

    private Void fetchAccessToken(Uri... params) {
        // Only the first Uri is read; with no arguments this throws before the try block below, so
        // it is not caught here.
        Uri uri = params[0];
        final String verifier = uri.getQueryParameter("oauth_verifier");
        try {
            this.oauthService.b(token, verifier);
            //persist an access token
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putString("oauth_token", token.a());
            editor.putString("oauth_token_secret", token.b());
            editor.commit();
            String otoken = this.preferences.getString("oauth_token", "");
            final String osecret = this.preferences.getString("oauth_token_secret", "");
            this.token.a(otoken, osecret);
            try {
                TwitterManager.getInstance().startPosting();
                // startPosting only starts a thread, so tweetSent is set as soon as that thread
                // starts, not after the status has been sent.
                activity.resultMessage = TwitterManager.getInstance().getContext().getResources().getString(ResStrings.tweetSent);
            } catch (Exception e) {
                Log.e(activity.tag, "OAuth - Error sending to Twitter", e);
                activity.resultMessage = TwitterManager.getInstance().getContext().getResources().getString(ResStrings.tweetFailed);
            }

            Log.i(activity.tag, "OAuth - Access Token Retrieved");

        } catch (Exception e) {
            // On this path resultMessage is left unchanged.
            Log.e(activity.tag, "OAuth - Access Token Retrieval Error", e);
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return fetchAccessToken((Uri[]) params);
    }
}
