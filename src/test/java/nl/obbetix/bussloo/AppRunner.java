package nl.obbetix.bussloo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import nl.obbetix.stub.StandInServer;

import org.robolectric.Robolectric;

// Starts the stand-in and ObbeTix, and runs the main looper until a condition holds.
public final class AppRunner {

	private AppRunner() {
	}

	public static ObbeTix start() throws Exception {
		StandInServer.start();
		ObbeTix app = Robolectric.buildActivity(ObbeTix.class).setup().get();
		waitFor(() -> app.getXmlHandler(1) != null);
		return app;
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
