/*
 * STAND-IN for the Facebook sign-in and posting client, which cannot be had here. It keeps the
 * token it is given, but signing in and posting are refused, so the callers show their own
 * login_failed and publish_failed messages.
 */
package nl.obbetix.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class FacebookSession {

	private String accessToken;
	private long accessExpires;

	public FacebookSession(String appId) {
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public void setAccessExpires(long expires) {
		accessExpires = expires;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	// A token that has not expired; 0 means it does not expire.
	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public void authorize(Activity activity, String[] permissions, FacebookCallback listener) {
		listener.onError(new FacebookException("Facebook sign-in is not available"));
	}

	public void dialog(Context context, String action, Bundle parameters, FacebookCallback listener) {
		listener.onError(new FacebookException("Facebook posting is not available"));
	}
}
