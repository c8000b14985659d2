/*
 * Single callback that DealCountdown calls after it clears its countdown text.
 */
package nl.obbetix.base.controls;

/*
 * Told when a DealCountdown reaches its end.
 */
public interface CountdownListener {
	void onFinish();
}
