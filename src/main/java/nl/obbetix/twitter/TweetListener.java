package nl.obbetix.twitter;

/**
 * Hears the outcome of a tweet as a message for the user. It is called on the posting thread.
 */
public interface TweetListener {
    void onResult(String message);
}
