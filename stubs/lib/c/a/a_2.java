/*
 * STAND-IN for the Twitter library's access token (c.a.a_2): the stored token and its secret.
 */
package c.a;

public class a_2 {

	public a_2(String token, String tokenSecret) {
	}
}
