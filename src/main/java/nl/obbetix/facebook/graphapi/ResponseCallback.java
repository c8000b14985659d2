package nl.obbetix.facebook.graphapi;

/**
 * Hears the body of a Graph response, in a(String), on the request's thread.
 */
public abstract class ResponseCallback implements com.facebook.a.a_2.RequestListener
{
}
