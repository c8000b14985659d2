/*
 * STAND-IN for the Facebook SDK's dialog error (com.facebook.a.d).
 */
package com.facebook.a;

public class d extends Throwable {

	public d(String message) {
		super(message);
	}
}
