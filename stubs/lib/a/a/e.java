/*
 * STAND-IN for the OAuth library's provider (a.a.e). Twitter sign-in is not had here, so getting
 * a request token or an access token is refused.
 */
package a.a;

public class e {

	public e(String requestTokenUrl, String accessTokenUrl, String authorizeUrl) {
	}

	// Gets a request token and returns the page where the user authorizes it: refused.
	public String a(d_2 consumer, String callbackUrl) throws Exception {
		throw new Exception("Twitter sign-in is not available");
	}

	// Gets the access token for the verifier: refused.
	public void b(d_2 consumer, String verifier) throws Exception {
		throw new Exception("Twitter sign-in is not available");
	}
}
