/*
 * Exposes a single file under a content Uri, so another app can open it through the returned
 * descriptor and write into it. Only openFile and getType do work; query and insert return null,
 * and delete and update return 0.
 */
package com.melneria.coverpage.maker.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets a camera app write the capture into the app's files dir when no external storage is
 * mounted. It serves one file, magazine_temp.jpg, where MainActivity's tempFile then points.
 */
public class InternalStorage extends ContentProvider {
	/**
	 * Given to the camera app. openFile serves magazine_temp.jpg whatever path this Uri, or any
	 * other, carries.
	 */
	public static final Uri captureUri = Uri
			.parse("content://com.melneria.coverpage.maker.storage/magazine_temp.jpg");

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		File file = new File(getContext().getFilesDir(), "magazine_temp.jpg");
		// parseMode turns the caller's string, such as "w" or "rw", into open flags; those write
		// modes create the file if it is absent.
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		// Every Uri reports JPEG, matching the one file served.
		return "image/jpeg";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
