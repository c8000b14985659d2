/*
 * STAND-IN for the Twitter library's factory (c.g): a() gives a new service.
 */
package c;

public class g {

	public e a() {
		return new e();
	}
}
