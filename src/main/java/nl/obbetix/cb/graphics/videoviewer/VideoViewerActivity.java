/*
 * Plays the video whose address arrives in the launching intent's "videourl" string extra, inside
 * a VideoView taken from base_video_layout with a MediaController attached. Playback starts as
 * soon as the activity is created. Completion and error events go to listener objects that are
 * given this activity.
 */
package nl.obbetix.cb.graphics.videoviewer;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

import nl.obbetix.bussloo.R;

public class VideoViewerActivity extends Activity {
	private MediaController mediaController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Log.d("debugvideo", "new video viewer");
		setContentView(R.layout.base_video_layout);
		VideoView videoView = findViewById(R.id.videoview);
		mediaController = new MediaController(this);
		// The screen stays on for as long as the VideoView is shown, so the display does not time
		// out during playback.
		videoView.setKeepScreenOn(true);
		videoView.setMediaController(mediaController);

		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		videoView.setOnErrorListener(new VideoErrorListener(this));

		// The extra must be present, because Uri.parse rejects a null string.
		Uri videoUri = Uri.parse(this.getIntent().getStringExtra("videourl"));
		videoView.setVideoURI(videoUri);
		Log.d("videoviewer", "started " + videoUri.toString());
		videoView.start();
	}

	@Override
	protected void onPause() {

		super.onPause();

	}
}
