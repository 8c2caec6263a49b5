/*
 * Resizes a bitmap to fit a box while keeping its proportions.
 */
package com.melneria.coverpage.maker.util;

import android.graphics.Bitmap;

public class BitmapResizer {
	public enum ScaleMode {
		FIT
	}

	/**
	 * Scales the bitmap to the largest size that fits inside width x height with its aspect ratio
	 * kept. A null bitmap, as decoding an unreadable file gives, comes back null.
	 */
	public static Bitmap scale(Bitmap bitmap, int width, int height, ScaleMode mode) {
		if (bitmap == null) {
			return null;
		}
		// The smaller ratio wins: 200x100 into 100x100 gives min(0.5, 1) = 0.5, so the result is
		// 100x50. Math.max keeps each side at least 1 pixel.
		float ratio = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
				Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
	}
}
