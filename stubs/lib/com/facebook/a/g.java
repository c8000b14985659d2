/*
 * STAND-IN for the Facebook SDK's sign-in listener (com.facebook.a.g): success, cancel and the
 * two kinds of error.
 */
package com.facebook.a;

public interface g {

	void a();

	void b();

	void a(d error);

	void a(i error);
}
