/*
 * Wraps a bitmap in a BitmapDrawable built with the given Resources; its intrinsic size, scaled
 * for density, is the sticker's width and height.
 */
package com.melneria.coverpage.maker.multitouch.items;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

/**
 * A sticker that draws a bitmap at the screen's density.
 */
public class StickerItem extends Sticker {
	private final BitmapDrawable drawable;

	public StickerItem(Bitmap bitmap, Resources resources) {
		drawable = new BitmapDrawable(resources, bitmap);
		// A drawable paints into its bounds, so they are set once to the intrinsic size; drawItem
		// then paints at the origin, as Sticker.draw expects.
		drawable.setBounds(0, 0, getWidth(), getHeight());
	}

	@Override
	public int getWidth() {
		return drawable.getIntrinsicWidth();
	}

	@Override
	public int getHeight() {
		return drawable.getIntrinsicHeight();
	}

	@Override
	protected void drawItem(Canvas canvas) {
		drawable.draw(canvas);
	}
}
