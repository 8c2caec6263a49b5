/*
 * Shared fixtures for the tests. Photos are written as real JPEG files in the app's cache dir, and
 * the editor is built through Robolectric with those paths, as StartActivity would pass them.
 * Clicks and touches go through the real view calls, so the editor's own listeners run.
 */
package com.melneria.coverpage.maker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import com.melneria.coverpage.maker.util.AppResources;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** Photos, editors and touches for the tests. */
class Editors {
	/** Writes a JPEG of one colour. */
	static File photo(String name, int width, int height, int color) throws IOException {
		Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(color);
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		FileOutputStream out = new FileOutputStream(file);
		// JPEG at quality 100 still shifts colours slightly, so decoded pixels are compared with
		// assertNear.
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
		return file;
	}

	/** Opens the editor on a grid as the start screen does. */
	static MainActivity editor(int grid, File... photos) {
		// Set before the activity is built, because MainActivity lays out its slots from it.
		AppResources.selectedGrid = grid;
		String[] paths = new String[photos.length];
		for (int i = 0; i < photos.length; i++) {
			paths[i] = photos[i].getPath();
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		return Robolectric.buildActivity(MainActivity.class, intent.putExtra("all_path", paths))
				.setup().get();
	}

	/** Answers the start screen's picker with the photos; returns the editor's intent it starts. */
	static Intent answerPicker(StartActivity start, Intent pick, File... photos) {
		// Always a clip, so StartActivity takes its multiple-pick branch; photos must hold at
		// least one file.
		ClipData clip = ClipData.newRawUri(null, Uri.fromFile(photos[0]));
		for (int i = 1; i < photos.length; i++) {
			clip.addItem(new ClipData.Item(Uri.fromFile(photos[i])));
		}
		Intent picked = new Intent();
		picked.setClipData(clip);
		// receiveResult runs onActivityResult, which copies the files and starts the editor.
		shadowOf(start).receiveResult(pick, Activity.RESULT_OK, picked);
		return shadowOf(start).getNextStartedActivity();
	}

	/** Opens a tool and taps its gallery's item. */
	static void pick(MainActivity editor, int tool, int position) {
		// Tool 0 skips the button and taps the gallery as it stands, for example a second filter
		// pick while the filter gallery is already open.
		if (tool != 0) {
			editor.findViewById(tool).performClick();
		}
		((Gallery) editor.findViewById(R.id.commonGallery)).performItemClick(null, position, position);
	}

	/** JPEG keeps a colour only nearly. */
	static void assertNear(int expected, int actual) {
		// Shifts 0, 8 and 16 check blue, green and red; alpha is skipped. Each channel must differ
		// by under 24, so 0xC04020 against 0xB84828 passes with differences of 8.
		for (int shift = 0; shift < 24; shift += 8) {
			int difference = ((expected >> shift) & 0xFF) - ((actual >> shift) & 0xFF);
			assertTrue(Integer.toHexString(actual), Math.abs(difference) < 24);
		}
	}

	static Bitmap shown(ImageView view) {
		return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same instant, and dispatchTouchEvent passes the event
		// through the view's listeners as a real touch would.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	static void longPress(View view) {
		touch(view, MotionEvent.ACTION_DOWN, 5, 5);
		// One second of main-looper time passes the platform's long-press timeout, so the
		// long-click runs before the up.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		touch(view, MotionEvent.ACTION_UP, 5, 5);
	}
}
