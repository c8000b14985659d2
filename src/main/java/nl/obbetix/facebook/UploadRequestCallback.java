/*
 * Holds only the FacebookSession passed in; it has no methods of its own.
 */
package nl.obbetix.facebook;

/**
 * Runs requests for the session it was made with.
 */
final class UploadRequestCallback
{
	final FacebookSession session;

	UploadRequestCallback(FacebookSession session)
	{
		this.session = session;
	}
}
