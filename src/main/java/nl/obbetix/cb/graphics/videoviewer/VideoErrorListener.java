/*
 * Ends VideoViewerActivity on any playback error, whatever the what and extra codes.
 */
package nl.obbetix.cb.graphics.videoviewer;

import android.media.MediaPlayer;

// Closes the viewer when the video cannot be played.
final class VideoErrorListener implements MediaPlayer.OnErrorListener {
	private final VideoViewerActivity activity;

	VideoErrorListener(VideoViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(MediaPlayer player, int what, int extra) {
		activity.finish();
		// Returning true marks the error as handled, so the player does not also call its
		// completion listener.
		return true;
	}
}
