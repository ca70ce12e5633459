package com.ralnetor.hw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of the start, not a test: Robolectric stands for the device. It starts the
 * stand-in server, launches the app from its launcher, goes through the splash, prints what the
 * main screen shows and saves it to target/screen-main.png. Run: mvn -o -q test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

	@Test
	public void run() throws Exception {
		// First, so the hw.server and hw.site properties are already set when the app starts.
		TestSupport.server();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ralnetor.hw");
		Activity splash = start(launch);
		System.out.println("launcher: " + splash.getClass().getName());
		// Advances the paused main looper 2.5 s, past the splash's 2 s, so the splash starts the
		// next activity.
		ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
		Activity main = start(shadowOf(splash).getNextStartedActivity());
		// The condition is always true, so this runs the main looper exactly once.
		TestSupport.idleUntil(() -> true);
		// Real time lets background threads answer; the next idle delivers their results.
		Thread.sleep(1500);
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		System.out.println("screen: " + main.getClass().getName());
		print(main.getWindow().getDecorView(), "  ");

		View root = main.getWindow().getDecorView();
		// At least 1 by 1, since createBitmap throws on a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/screen-main.png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + png.getAbsolutePath());
	}

	private static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void print(View view, String indent) {
		// A hidden or gone view is skipped along with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// Children keep the same indent, so the output is one flat list.
				print(group.getChildAt(i), indent);
			}
		}
	}
}
