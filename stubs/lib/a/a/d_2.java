/*
 * STAND-IN for the OAuth library's consumer (a.a.d_2): holds the consumer key and secret and the
 * token pair.
 */
package a.a;

public class d_2 {

	private String token;
	private String tokenSecret;

	public d_2(String consumerKey, String consumerSecret) {
	}

	public String a() {
		return token;
	}

	public String b() {
		return tokenSecret;
	}

	public void a(String token, String tokenSecret) {
		this.token = token;
		this.tokenSecret = tokenSecret;
	}
}
