/*
 * STAND-IN for the Twitter library's exception (c.f).
 */
package c;

public class f extends Exception {

	public f(String message) {
		super(message);
	}
}
