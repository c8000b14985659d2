/*
 * STAND-IN: an internal class of an analytics service's Android library, which cannot be had here.
 * The app only reports an event name through it; this plain stand-in records nothing.
 */
package com.google.analytics.tracking.android;

public final class aq {

	public static void a(String event) {
	}
}
