/*
 * Registered on the viewer's player, so playing to the end closes VideoViewerActivity.
 */
package nl.obbetix.cb.graphics.videoviewer;

import android.media.MediaPlayer;

// Closes the viewer when the video has played to its end.
final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	private final VideoViewerActivity activity;

	VideoCompletionListener(VideoViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		activity.finish();
	}
}
