/*
 * As a RuntimeException it is unchecked, so methods may throw it without declaring it.
 */
package nl.obbetix.facebook;

/**
 * An error reported by Facebook itself, as opposed to a FacebookException of the client.
 */
public class FacebookError extends RuntimeException
{
	public FacebookError(String message)
	{
		super(message);
	}
}
