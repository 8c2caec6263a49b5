/*
 * Checks that a long-pressed slot takes a new photo from the gallery or the camera. choose
 * long-presses a slot, clicks a button in the dialog that opens and returns the activity started
 * for a result. Each test then answers it with receiveResult, as the picker or camera would. Where
 * the capture lands depends on whether external storage is mounted: tempFile with the Media
 * provider registered, or InternalStorage.captureUri without it.
 */
package com.melneria.coverpage.maker;

import static com.melneria.coverpage.maker.Editors.assertNear;
import static com.melneria.coverpage.maker.Editors.editor;
import static com.melneria.coverpage.maker.Editors.photo;
import static com.melneria.coverpage.maker.Editors.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.melneria.coverpage.maker.util.InternalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class SlotPhotoTest {
	/**
	 * The device's media store, which Robolectric lacks. Android scans a capture's file Uri
	 * through it for apps that target before 30; here the scan gives the file's own Uri back.
	 */
	public static class Media extends InternalStorage {
		/**
		 * Ignores the method and extras, so every call, a scan or not, gets the same Bundle back.
		 */
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			Bundle scanned = new Bundle();
			scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return scanned;
		}
	}

	private ShadowActivity.IntentForResult choose(MainActivity editor, ImageView slot, int button) {
		Editors.longPress(slot);
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		return shadowOf(editor).getNextStartedActivityForResult();
	}

	@Test
	public void aPhotoFromTheGalleryFillsTheLongPressedSlot() throws Exception {
		MainActivity editor = editor(1, photo("a.jpg", 60, 60, Color.RED), photo("b.jpg", 60, 60, Color.RED));
		ShadowActivity.IntentForResult pick = choose(editor, editor.imageView2, R.id.galleryBtn);
		// Code 2 marks a gallery pick and 1 a capture, whatever the slot. The capture test presses
		// this same slot and gets 1, so the slot is not in the code.
		assertEquals(2, pick.requestCode);
		Uri picked = Uri.fromFile(photo("blue.jpg", 60, 60, Color.BLUE));
		// The picked photo comes back as a file Uri in the result's data.
		shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		assertNear(Color.BLUE, shown(editor.imageView2).getPixel(30, 30));
		// assertSame shows slot 1 still holds the very object in bitmap1, so only the pressed slot
		// changed.
		assertSame(editor.bitmap1, shown(editor.imageView1));
	}

	@Test
	public void aCaptureGoesToTempFileAndFillsTheSlot() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Gives the scan of the capture's file Uri a provider to reach under the media store's
		// authority.
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		MainActivity editor = editor(1, photo("a.jpg", 60, 60, Color.RED), photo("b.jpg", 60, 60, Color.RED));
		ShadowActivity.IntentForResult capture = choose(editor, editor.imageView2, R.id.cameraBtn);
		assertEquals(1, capture.requestCode);
		assertEquals(Uri.fromFile(editor.tempFile), capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		// Plays the camera's part: a green shot is written over tempFile before the result comes
		// in.
		Files.copy(photo("shot.jpg", 60, 60, Color.GREEN).toPath(), editor.tempFile.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		// A capture answers with no data, so the slot has to be filled from tempFile.
		shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK, null);
		assertNear(Color.GREEN, shown(editor.imageView2).getPixel(30, 30));
	}

	@Test
	public void withoutExternalStorageTheCaptureIsWrittenThroughTheProvider() throws Exception {
		// External storage is not marked mounted here, and no Media provider is registered.
		MainActivity editor = editor(0, photo("a.jpg", 60, 60, Color.RED));
		ShadowActivity.IntentForResult capture = choose(editor, editor.imageView1, R.id.cameraBtn);
		assertEquals(InternalStorage.captureUri, capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		// Bytes written through the resolver to captureUri must land in magazine_temp.jpg under
		// getFilesDir.
		OutputStream out = editor.getContentResolver().openOutputStream(InternalStorage.captureUri);
		out.write(new byte[] { 1, 2, 3 });
		out.close();
		assertArrayEquals(new byte[] { 1, 2, 3 },
				Files.readAllBytes(new File(editor.getFilesDir(), "magazine_temp.jpg").toPath()));
	}
}
