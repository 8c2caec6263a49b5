/*
 * Tests stickers on the canvas: adding one at the centre, dragging it with one finger, scaling and
 * turning it with two, and freezing the turn with the D-pad centre key. After the filter tool is
 * chosen, touches no longer move it. Single touches go to canvasLayout through touch, while
 * twoFingers sends a two-pointer MotionEvent straight to the photoSorter view. The text tool adds
 * a sticker for typed text and none for empty text.
 */
package com.melneria.coverpage.maker;

import static com.melneria.coverpage.maker.Editors.editor;
import static com.melneria.coverpage.maker.Editors.photo;
import static com.melneria.coverpage.maker.Editors.pick;
import static com.melneria.coverpage.maker.Editors.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.melneria.coverpage.maker.multitouch.items.Sticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
	/** Two fingers at (x, y) and (x + dx, y + dy). */
	private static void twoFingers(MainActivity editor, int action, float x, float y, float dx, float dy) {
		MotionEvent.PointerProperties[] properties = { new MotionEvent.PointerProperties(),
				new MotionEvent.PointerProperties() };
		// Both pointers start with id 0. Giving the second one id 1 keeps the two fingers
		// distinct, so each can be followed across events.
		properties[1].id = 1;
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		coords[0].x = x;
		coords[0].y = y;
		coords[1].x = x + dx;
		coords[1].y = y + dy;
		long now = SystemClock.uptimeMillis();
		editor.findViewById(R.id.photoSorter).dispatchTouchEvent(
				MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void aStickerAppearsAtTheCentreAndMovesWhileTheToolIsOn() throws Exception {
		MainActivity editor = editor(0, photo("a.jpg", 60, 60, Color.RED));
		pick(editor, R.id.stickerBtn, 1);
		assertEquals(1, editor.stickers.size());
		Sticker sticker = editor.stickers.get(0);
		float x = editor.canvasLayout.getWidth() / 2f, y = editor.canvasLayout.getHeight() / 2f;
		assertEquals(x, sticker.centerX, 0.5f);
		assertEquals(y, sticker.centerY, 0.5f);

		touch(editor.canvasLayout, MotionEvent.ACTION_DOWN, x, y);
		// A one-finger drag that starts on the sticker moves it by the same (30, 10).
		touch(editor.canvasLayout, MotionEvent.ACTION_MOVE, x + 30, y + 10);
		touch(editor.canvasLayout, MotionEvent.ACTION_UP, x + 30, y + 10);
		assertEquals(x + 30, sticker.centerX, 0.5f);
		assertEquals(y + 10, sticker.centerY, 0.5f);

		// Two fingers twice as far apart, turned by a quarter.
		touch(editor.canvasLayout, MotionEvent.ACTION_DOWN, x + 10, y + 10);
		// Because | binds looser than <<, this is POINTER_DOWN with index 1 in the pointer-index
		// bits: the second finger has just gone down, 20 px right of the first.
		twoFingers(editor, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				x + 10, y + 10, 20, 0);
		// The span between the fingers goes from (20, 0) to (0, 40). The length going from 20 to
		// 40 gives scale 2, and the direction going from 0° to 90° gives angle 90.
		twoFingers(editor, MotionEvent.ACTION_MOVE, x + 10, y + 10, 0, 40);
		assertEquals(2, sticker.scale, 0.01f);
		assertEquals(90, sticker.angle, 0.5f);
		// D-pad centre stops turning.
		editor.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		// Span (40, 0) keeps the length at 40 but points at 0°. With turning stopped, the angle
		// stays 90.
		twoFingers(editor, MotionEvent.ACTION_MOVE, x + 10, y + 10, 40, 0);
		assertEquals(90, sticker.angle, 0.5f);

		// The filter tool turns the stickers off, so touches reach the slots.
		editor.findViewById(R.id.filterBtn).performClick();
		float placed = sticker.centerX;
		touch(editor.canvasLayout, MotionEvent.ACTION_DOWN, placed, sticker.centerY);
		touch(editor.canvasLayout, MotionEvent.ACTION_MOVE, x, y);
		// A delta of 0 means a drag from the sticker's centre leaves it exactly where it was.
		assertEquals(placed, sticker.centerX, 0f);
	}

	/**
	 * Builds the text screen from the intent the editor started, types the text, taps Done and
	 * returns the screen so the caller can check that it finished.
	 */
	private static TextActivity typed(MainActivity editor, String text) {
		editor.findViewById(R.id.textBtn).performClick();
		Intent intent = shadowOf(editor).getNextStartedActivity();
		TextActivity activity = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
		((EditText) activity.findViewById(R.id.text)).setText(text);
		activity.findViewById(R.id.doneBtn).performClick();
		return activity;
	}

	@Test
	public void aTextBecomesAStickerAndAnEmptyOneNone() throws Exception {
		MainActivity editor = editor(0, photo("a.jpg", 60, 60, Color.RED));
		assertTrue(typed(editor, "Hello").isFinishing());
		assertEquals(1, editor.stickers.size());
		// A single line of text makes a sticker wider than it is tall.
		assertTrue(editor.stickers.get(0).getWidth() > editor.stickers.get(0).getHeight());
		typed(editor, "");
		assertEquals(1, editor.stickers.size());
	}
}
