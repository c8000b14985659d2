package nl.obbetix.bussloo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/*
 * The README's start command: ObbeTix in Robolectric against the stand-in server. Prints the
 * units in the menu and the texts the shown unit displays, and saves the screen to a PNG file
 * (-Dscreenshot=path, target/screen.png by default); the screen is drawn into that file only in
 * native graphics mode (-Drobolectric.graphicsMode=NATIVE).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		ObbeTix app = AppRunner.start();
		AppRunner.waitFor(() -> false);
		ViewGroup menu = (ViewGroup) app.findViewById(R.id.unit_menu);
		System.out.println("Units:");
		for (int i = 0; i < menu.getChildCount(); i++) {
			System.out.println("  " + ((TextView) menu.getChildAt(i)).getText());
		}
		System.out.println("Shown:");
		printTexts(app.findViewById(R.id.unit_container));
		View screen = app.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File file = new File(System.getProperty("screenshot", "target/screen.png"));
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: " + file.getAbsolutePath());
	}

	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
