/*
 * Follows the first screen into the editor: picking a grid, answering the photo picker and loading
 * photos into slots. The first test makes three photos, with the second tagged with EXIF
 * orientation 6. It then checks that a cancelled pick starts nothing, that the editor intent keeps
 * only as many paths as there are slots, and that each slot shows its bitmap upright. The second
 * test puts a text file in the first slot.
 */
package com.melneria.coverpage.maker;

import static com.melneria.coverpage.maker.Editors.assertNear;
import static com.melneria.coverpage.maker.Editors.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.ExifInterface;

import com.melneria.coverpage.maker.util.AppResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	@Test
	public void pickedPhotosFillTheGridsSlotsTurnedByTheirExif() throws Exception {
		File first = photo("first.jpg", 100, 200, Color.RED);
		File second = photo("second.jpg", 200, 100, Color.BLUE);
		ExifInterface exif = new ExifInterface(second.getPath());
		// Orientation 6 means the stored pixels must be turned a quarter clockwise, so this
		// 200x100 photo should load 100 wide and 200 tall.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
		exif.saveAttributes();
		File third = photo("third.jpg", 50, 50, Color.GREEN);

		StartActivity start = Robolectric.setupActivity(StartActivity.class);
		// List position 1 picks the grid, which is kept in the static AppResources.selectedGrid.
		start.getListView().performItemClick(null, 1, 1);
		assertEquals(1, AppResources.selectedGrid);
		Intent pick = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
		shadowOf(start).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(start).getNextStartedActivity());

		Intent opened = Editors.answerPicker(start, pick, first, second, third);
		// Two slots take two of the three photos.
		assertEquals(2, opened.getStringArrayExtra("all_path").length);

		MainActivity editor = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
		assertSame(editor.bitmap1, Editors.shown(editor.imageView1));
		assertSame(editor.bitmap2, Editors.shown(editor.imageView2));
		// After the turn the second photo is 100x200 like the first, so (50, 100) is the centre of
		// each.
		assertNear(Color.RED, editor.bitmap1.getPixel(50, 100));
		assertNear(Color.BLUE, editor.bitmap2.getPixel(50, 100));
		assertTrue(editor.bitmap2.getHeight() > editor.bitmap2.getWidth());
	}

	@Test
	public void aPathThatIsNoImageLeavesItsSlotEmpty() throws Exception {
		// The 1x1 photo only supplies the folder that photo writes to, so notes.txt sits beside
		// the photos.
		File text = new File(photo("x.jpg", 1, 1, 0).getParent(), "notes.txt");
		java.nio.file.Files.write(text.toPath(), "no image".getBytes());
		MainActivity editor = Editors.editor(1, text, photo("photo.jpg", 80, 60, Color.GREEN));
		assertNull(Editors.shown(editor.imageView1));
		// A slot that fails to load does not stop the next one from loading.
		assertNear(Color.GREEN, editor.bitmap2.getPixel(10, 10));
	}
}
