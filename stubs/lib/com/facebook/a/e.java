/*
 * STAND-IN for the Facebook SDK's session class (the code spells it com.facebook.a.e), which
 * cannot be had here. The user stays signed out: a() is false and every sign-in fails, so the
 * code takes its own login and failure paths.
 */
package com.facebook.a;

import android.app.Activity;

public class e {

	public e(String appId) {
	}

	// Is the session signed in?
	public boolean a() {
		return false;
	}

	// Sign in: refused.
	public void a(Activity activity, String[] permissions, g listener) {
		listener.a(new d("Facebook sign-in is not available"));
	}

	// The access token: none while signed out.
	public String b() {
		return null;
	}

	// When the access token expires.
	public long c() {
		return 0;
	}
}
