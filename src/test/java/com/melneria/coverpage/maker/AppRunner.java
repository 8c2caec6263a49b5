/*
 * Drives a full run and writes captures rather than asserting. It taps a list row and feeds the
 * picker's answer back through Editors.answerPicker. It then builds the editor from the intent
 * StartActivity started and saves PNG captures of both screens.
 */
package com.melneria.coverpage.maker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric as the launcher does: taps grid -Dgrid, answers the picker with
 * the image files in -Dphotos (comma-separated) and writes each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
	@Test
	public void run() throws Exception {
		StartActivity start = Robolectric.setupActivity(StartActivity.class);
		screen(start, "start");
		// Without -Dgrid, the default 1 taps "2 side by side". The click reaches onListItemClick,
		// which stores the grid and starts the picker.
		start.getListView().performItemClick(null, Integer.getInteger("grid", 1), 0);
		// -Dphotos must be set; otherwise getProperty gives null and split throws.
		String[] paths = System.getProperty("photos").split(",");
		File[] photos = new File[paths.length];
		for (int i = 0; i < paths.length; i++) {
			photos[i] = new File(paths[i]).getAbsoluteFile();
		}
		// The picker intent is taken from the shadow first, so the next started activity read
		// inside answerPicker is the editor.
		Intent editor = Editors.answerPicker(start, shadowOf(start).getNextStartedActivity(), photos);
		screen(Robolectric.buildActivity(MainActivity.class, editor).setup().get(), "editor");
	}

	private static void screen(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The capture is as large as the laid-out decor view; PNG is lossless and ignores the
		// quality of 100.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// Resolved against the directory the test runs in.
		File dir = new File("target/screens");
		dir.mkdirs();
		File file = new File(dir, name + ".png");
		FileOutputStream out = new FileOutputStream(file);
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Wrote " + file.getAbsolutePath());
	}
}
