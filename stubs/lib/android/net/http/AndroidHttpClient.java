/*
 * STAND-IN for android.net.http.AndroidHttpClient, which the Android 15 platform jar no longer
 * has. Only close() is called.
 */
package android.net.http;

public final class AndroidHttpClient {

	/**
	 * close() does nothing in this stub, unlike the platform class, which shuts down its
	 * connection manager.
	 */
	public void close() {
	}
}
