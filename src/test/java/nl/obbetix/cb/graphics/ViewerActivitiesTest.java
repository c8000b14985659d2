package nl.obbetix.cb.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import nl.obbetix.bussloo.AppRunner;
import nl.obbetix.bussloo.R;
import nl.obbetix.cb.graphics.photoviewer.ImageShowActivity;
import nl.obbetix.cb.graphics.videoviewer.VideoViewerActivity;
import nl.obbetix.stub.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewerActivitiesTest {

	private static Intent imageIntent(String image, boolean stored) {
		ArrayList list = new ArrayList();
		list.add(new ArrayList(Arrays.asList("1 van 1", "temp1", image)));
		Bundle bundle = new Bundle();
		bundle.putSerializable("imagesurllist", list);
		return new Intent(RuntimeEnvironment.getApplication(), ImageShowActivity.class)
				.putExtra("bundleimages", bundle).putExtra("galleryindex", 0)
				.putExtra("showSharedButton", false).putExtra("storedImage", stored);
	}

	@Test
	public void photoViewerShowsAServedImageWithItsLabel() throws Exception {
		StandInServer.start();
		ImageShowActivity activity = Robolectric.buildActivity(ImageShowActivity.class,
				imageIntent(StandInServer.baseUrl() + "files/bussloo/foto1.png", false)).setup().get();
		ImageView image = (ImageView) activity.findViewById(R.id.show_image);
		AppRunner.waitFor(() -> image.getDrawable() != null);
		assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		assertEquals("1 van 1", ((TextView) activity.findViewById(R.id.show_counter)).getText().toString());
	}

	@Test
	public void photoViewerShowsAStoredFile() throws Exception {
		File file = File.createTempFile("card", ".png");
		new FileOutputStream(file).write(Files.readAllBytes(Paths.get("stubs/www/files/bussloo/foto1.png")));
		ImageShowActivity activity = Robolectric.buildActivity(ImageShowActivity.class,
				imageIntent(file.getPath(), true)).setup().get();
		assertNotNull(((ImageView) activity.findViewById(R.id.show_image)).getDrawable());
	}

	@Test
	public void videoViewerPlaysTheGivenUrlAndClosesOnCompletion() {
		String url = "http://127.0.0.1/film.mp4";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewerActivity.class)
				.putExtra("videourl", url);
		VideoViewerActivity activity = Robolectric.buildActivity(VideoViewerActivity.class, intent).setup().get();
		VideoView video = (VideoView) activity.findViewById(R.id.videoview);
		assertEquals(url, shadowOf(video).getVideoURIString());
		assertTrue(video.isPlaying());
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		assertTrue(activity.isFinishing());
	}
}
