/*
 * Unchecked exception that carries a message and is handed to FacebookCallback.onError
 * implementations.
 */
package nl.obbetix.facebook;

public final class FacebookException extends RuntimeException 
{
  private int code = 0;

  public FacebookException(String message)
  {
    super(message);
  }
}
