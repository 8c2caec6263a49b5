/*
 * Drives the save button under Robolectric and checks the saved JPEG and the share screen it
 * opens. save clicks the button, requires the next started activity to be ShareActivity and
 * returns the path in its ImageUri extra. dcim gives the folder where the tests expect covers.
 * Both save tests first mark external storage mounted. The second test blocks the first cover name
 * with a folder, so the save must fail.
 */
package com.melneria.coverpage.maker;

import static com.melneria.coverpage.maker.Editors.assertNear;
import static com.melneria.coverpage.maker.Editors.editor;
import static com.melneria.coverpage.maker.Editors.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
	/**
	 * Consumes the next started intent, so each call checks only the activity that this save
	 * opened.
	 */
	private static String save(MainActivity editor) {
		editor.findViewById(R.id.saveBtn).performClick();
		Intent share = shadowOf(editor).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		return share.getStringExtra("ImageUri");
	}

	private static File dcim(MainActivity editor) {
		// The folder is external storage, then the app_name string, then DCIM, so expected paths
		// follow that string.
		return new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name) + "/DCIM");
	}

	@Test
	public void saveWritesTheCanvasAsANumberedJpegAndOpensShare() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity editor = editor(1, photo("a.jpg", 90, 90, Color.RED), photo("b.jpg", 90, 90, Color.BLUE));
		// Read before the save, because the saved JPEG must come out exactly this size.
		int width = editor.canvasLayout.getWidth(), height = editor.canvasLayout.getHeight();
		String path = save(editor);
		File dcim = dcim(editor);
		assertEquals(new File(dcim, "img_cover_1.JPEG").getPath(), path);
		assertTrue(editor.isFinishing());
		// On Linux every open descriptor of the test process shows in /proc/self/fd, so a stream
		// left open on the temp file or the cover would appear here by its canonical path.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			String open = fd.getCanonicalPath();
			assertFalse(open, open.equals(editor.tempFile.getCanonicalPath()) || open.equals(new File(path).getCanonicalPath()));
		}
		Bitmap cover = BitmapFactory.decodeFile(path);
		assertEquals(width, cover.getWidth());
		assertEquals(height, cover.getHeight());
		// These points lie a quarter in from each side at mid-height, so the first photo must fill
		// the left half and the second the right. JPEG is lossy, so colours are compared as near,
		// not equal.
		assertNear(Color.RED, cover.getPixel(width / 4, height / 2));
		assertNear(Color.BLUE, cover.getPixel(width * 3 / 4, height / 2));
		// A second save on the same editor takes number 2 instead of overwriting number 1.
		assertEquals(new File(dcim, "img_cover_2.JPEG").getPath(), save(editor));
	}

	@Test
	public void aFailedCopyIsShownAndOpensNoShare() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity editor = editor(1, photo("a.jpg", 90, 90, Color.RED));
		// A folder at the first cover name makes writing the JPEG there fail. assertTrue checks
		// that the folder was newly made.
		assertTrue(new File(dcim(editor), "img_cover_1.JPEG").mkdirs());
		editor.findViewById(R.id.saveBtn).performClick();
		assertNull(shadowOf(editor).getNextStartedActivity());
		assertFalse(editor.isFinishing());
		assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsTheSavedCover() throws Exception {
		File cover = photo("cover.jpg", 40, 30, Color.RED);
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class,
				new Intent().putExtra("ImageUri", cover.getPath())).setup().get();
		assertNotNull(((ImageView) share.findViewById(R.id.cover)).getDrawable());
		share.findViewById(R.id.shareBtn).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		// The share goes through a chooser that carries the SEND intent in EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(Uri.fromFile(cover), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
