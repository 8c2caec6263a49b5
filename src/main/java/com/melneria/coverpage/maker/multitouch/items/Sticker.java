/*
 * Subclasses supply a size and draw at the origin. draw and contains apply the shared centre,
 * scale and angle in matching ways, so the area that is hit-tested is the area that is shown.
 */
package com.melneria.coverpage.maker.multitouch.items;

import android.graphics.Canvas;

/**
 * What PhotoSortrView needs of an item: a size, and a place, scale and angle that it moves.
 */
public abstract class Sticker {
	/**
	 * Centre in view pixels, angle in degrees as canvas.rotate takes them (clockwise on screen),
	 * and scale as a factor on the natural size.
	 */
	public float centerX, centerY, scale = 1, angle;
	/** False until PhotoSortrView first places the sticker. */
	public boolean placed;

	public abstract int getWidth();

	public abstract int getHeight();

	/** Draws the sticker at the origin, unturned and unscaled. */
	protected abstract void drawItem(Canvas canvas);

	public void draw(Canvas canvas) {
		canvas.save();
		canvas.translate(centerX, centerY);
		canvas.rotate(angle);
		canvas.scale(scale, scale);
		// The half-size shift comes last, inside the scaled and turned frame, so the item's middle
		// lands on the centre at any scale.
		canvas.translate(-getWidth() / 2f, -getHeight() / 2f);
		drawItem(canvas);
		canvas.restore();
	}

	/** Whether the screen point lies on the sticker as it is placed, scaled and turned. */
	public boolean contains(float x, float y) {
		// Example: for a sticker turned 90 degrees, a point 10 pixels below its centre maps to lx
		// 10, ly 0, which lies along the sticker's own width.
		double a = Math.toRadians(-angle), dx = x - centerX, dy = y - centerY;
		double lx = (dx * Math.cos(a) - dy * Math.sin(a)) / scale;
		double ly = (dx * Math.sin(a) + dy * Math.cos(a)) / scale;
		return Math.abs(lx) <= getWidth() / 2f && Math.abs(ly) <= getHeight() / 2f;
	}
}
