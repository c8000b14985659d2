/*
 * STAND-IN for the Facebook SDK's API error (com.facebook.a.i).
 */
package com.facebook.a;

public class i extends RuntimeException {

	public i(String message) {
		super(message);
	}
}
