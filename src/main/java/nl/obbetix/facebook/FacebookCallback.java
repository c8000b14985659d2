/*
 * Four outcomes: values on success, a FacebookError, a client-side FacebookException, or cancel.
 */
package nl.obbetix.facebook;

import android.os.Bundle;

/**
 * Hears how a FacebookSession sign-in or dialog ends.
 */
public interface FacebookCallback
{
	void onComplete(Bundle values);

	void onFacebookError(FacebookError error);

	void onError(FacebookException error);

	void onCancel();
}
