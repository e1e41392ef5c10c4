/*
 * Launches the app for a manual look rather than as an assertion. Its main method runs the test
 * through JUnitCore so the class can be started as a plain Java program. The one test starts the
 * activity named by the package's launch intent, runs it, then prints the visible view tree and
 * writes the screenshot.
 */
package cn.zhui.client3493016;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric against the server in the setting (the stand-in on this
 * machine by default): the launcher activity runs for a few seconds, then its views and those of
 * its open dialogs are printed and a screenshot is written to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	/**
	 * Failures' stack traces go to standard error, and the exit status is 0 only when every test
	 * passed.
	 */
	public static void main(String[] args) {
		Result result = new JUnitCore().run(AppStart.class);
		for (Failure failure : result.getFailures())
			System.err.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// A fixed ANDROID_ID gives the app a device id to read at start.
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
		// The start activity's class comes from the package's launch intent, so it is not fixed in
		// this code.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		// The real sleeps give background threads time to work, while each idle advances the
		// looper clock 100 ms and runs what they posted back, for about six seconds of wall time.
		for (long end = System.currentTimeMillis() + 6000; System.currentTimeMillis() < end;) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		}
		View root = activity.getWindow().getDecorView();
		print(root, "");
		// Every dialog still showing is printed too, since dialogs live in their own windows.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing())
				print(dialog.getWindow().getDecorView(), "dialog ");
		// The bitmap takes the decor view's laid-out size, and only that window is drawn, so
		// dialogs are not in the image.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screenshots/start.png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + file);
	}

	/**
	 * Prints visible views depth first, with the id in hex when set and the text of any TextView,
	 * indenting each level two spaces. A view that is not visible is skipped along with its whole
	 * subtree.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		String id = view.getId() == View.NO_ID ? "" : " #" + Integer.toHexString(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
