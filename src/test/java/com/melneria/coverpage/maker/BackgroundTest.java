/*
 * Checks the editor's background tools by comparing single pixels. A texture pick must make the
 * canvas background's top-left pixel equal to the texture resource's top-left pixel. A colour pick
 * must leave a ColorDrawable of the chosen string.
 */
package com.melneria.coverpage.maker;

import static com.melneria.coverpage.maker.Editors.editor;
import static com.melneria.coverpage.maker.Editors.photo;
import static com.melneria.coverpage.maker.Editors.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.Gallery;

import com.melneria.coverpage.maker.util.AppResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
	private int texture(MainActivity editor, int index) {
		return BitmapFactory.decodeResource(editor.getResources(), AppResources.TEXTURE_BG[index]).getPixel(0, 0);
	}

	private int background(MainActivity editor) {
		return ((BitmapDrawable) editor.canvasLayout.getBackground()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void aTextureThenAColourThenTexturesAgain() throws Exception {
		// Grid 0 with one red photo; only the background behind it is examined.
		MainActivity editor = editor(0, photo("a.jpg", 60, 60, Color.RED));
		Gallery gallery = (Gallery) editor.findViewById(R.id.commonGallery);
		// Background button, item 1: the gallery must hold all the textures, and the second one
		// becomes the background.
		pick(editor, R.id.backgroundBtn, 1);
		assertEquals(AppResources.TEXTURE_BG.length, gallery.getAdapter().getCount());
		assertEquals(texture(editor, 1), background(editor));

		// Colour button, item 2: the gallery switches to swatches and the background becomes
		// bgColors[2].
		pick(editor, R.id.bgColorBtn, 2);
		assertTrue(gallery.getAdapter() instanceof ColorAdapter);
		assertEquals(Color.parseColor(AppResources.bgColors[2]),
				((ColorDrawable) editor.canvasLayout.getBackground()).getColor());

		// A second press of the colour button is expected to switch the gallery back to textures;
		// item 0 then sets the first texture.
		pick(editor, R.id.bgColorBtn, 0);
		assertTrue(gallery.getAdapter() instanceof StickerAdapter);
		assertEquals(texture(editor, 0), background(editor));
	}
}
