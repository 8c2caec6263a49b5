/*
 * Runs filters in the editor and compares the centre pixel of the shown pictures with the
 * untouched source bitmaps. Every photo is one colour, so one pixel stands for the whole image.
 */
package com.melneria.coverpage.maker;

import static com.melneria.coverpage.maker.Editors.editor;
import static com.melneria.coverpage.maker.Editors.photo;
import static com.melneria.coverpage.maker.Editors.pick;
import static com.melneria.coverpage.maker.Editors.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import com.melneria.coverpage.maker.util.AppResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {
	private static final int COLOR = Color.rgb(192, 64, 32);

	@Test
	public void aFilterGoesToEveryPhotoUntilASlotIsTouchedThenToThatSlotAlone() throws Exception {
		MainActivity editor = editor(1, photo("a.jpg", 40, 40, COLOR), photo("b.jpg", 40, 40, COLOR));
		int original = editor.bitmap1.getPixel(20, 20);
		// Item 0 is 1977. With no slot touched it goes to both slots, yet the source bitmaps keep
		// their pixels, so filtering draws into new bitmaps.
		pick(editor, R.id.filterBtn, 0);
		Bitmap slot1 = shown(editor.imageView1);
		assertNotEquals(original, slot1.getPixel(20, 20));
		assertNotEquals(original, shown(editor.imageView2).getPixel(20, 20));
		assertEquals(original, editor.bitmap1.getPixel(20, 20));
		assertEquals(original, editor.bitmap2.getPixel(20, 20));

		// A down on the second slot selects it; gallery item 17 is Sepia in filterNames.
		Editors.touch(editor.imageView2, MotionEvent.ACTION_DOWN, 5, 5);
		pick(editor, 0, 17);
		// Slot 1 must keep the very same bitmap object, not a redrawn one.
		assertSame(slot1, shown(editor.imageView1));
		// Sepia on the plain photo, not on the 1977 picture.
		GPUImage sepia = new GPUImage(editor);
		sepia.setFilter(new GPUImageSepiaToneFilter());
		assertEquals(sepia.getBitmapWithFilterApplied(editor.bitmap2).getPixel(20, 20),
				shown(editor.imageView2).getPixel(20, 20));
	}

	@Test
	public void eachFilterGivesItsOwnPictureAndInkwellGivesGrey() throws Exception {
		MainActivity editor = editor(0, photo("a.jpg", 40, 40, COLOR));
		List<Bitmap> pictures = new ArrayList<Bitmap>();
		// Filters are picked one after another, and sameAs compares every pixel with all earlier
		// results, so two filters giving the same picture fail under the later filter's name.
		for (int i = 0; i < AppResources.filterNames.length; i++) {
			pick(editor, R.id.filterBtn, i);
			Bitmap picture = shown(editor.imageView1);
			for (Bitmap other : pictures) {
				assertFalse(AppResources.filterNames[i], picture.sameAs(other));
			}
			pictures.add(picture);
		}
		// Index 6 is Inkwell; equal red, green and blue means grey.
		int grey = pictures.get(6).getPixel(20, 20);
		assertEquals(Color.red(grey), Color.green(grey));
		assertEquals(Color.green(grey), Color.blue(grey));
	}
}
