/*
 * STAND-IN for the Facebook SDK's request runner (com.facebook.a.a_2). No Graph server is had
 * here, so every request is refused: on a worker thread, as the SDK answers, the listener gets
 * the Graph error body for a request without a valid token.
 */
package com.facebook.a;

import android.os.Bundle;

public class a_2 {

	// The code does not spell the SDK's listener type; nl.obbetix's ResponseCallback implements it.
	public interface RequestListener {
		void a(String response);
	}

	public a_2(e session) {
	}

	public void a(String graphPath, Bundle parameters, String httpMethod, final RequestListener listener) {
		new Thread(new Runnable() {
			public void run() {
				listener.a("{\"error\":{\"code\":190,\"message\":\"not signed in\",\"type\":\"OAuthException\"}}");
			}
		}).start();
	}
}
