/*
 * STAND-IN for the Twitter library's service (c.e). No Twitter server is had here, so it refuses
 * every access token and status: the user stays signed out and the code starts its own sign-in.
 */
package c;

import c.a.a_2;

public class e {

	// Sets the app's consumer key and secret.
	public void a(String consumerKey, String consumerSecret) {
	}

	// Sets the access token: refused.
	public void a(a_2 accessToken) throws f {
		throw new f("401: not signed in");
	}

	// Sends a status update: refused, as no one is signed in.
	public void a(d status) throws f {
		throw new f("401: not signed in");
	}
}
