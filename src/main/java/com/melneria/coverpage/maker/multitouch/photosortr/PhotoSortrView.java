/*
 * Paints stickers in list order, so a later sticker covers an earlier one. Touch handling keeps
 * the last finger midpoint, span and angle between events and applies each event's difference to
 * the grabbed sticker. Any change in finger count resets those values, so the next move starts
 * from where the fingers are instead of jumping.
 */
package com.melneria.coverpage.maker.multitouch.photosortr;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melneria.coverpage.maker.multitouch.items.Sticker;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the editor's stickers over the photos. While active, one finger drags the topmost sticker
 * under it, and two fingers scale it and, while turning is on, turn it. While inactive it takes no
 * touches, so they reach the slots below.
 */
public class PhotoSortrView extends View {
	/**
	 * setStickers replaces this reference with the caller's list, so the list drawn is the same
	 * object the caller keeps.
	 */
	private List<Sticker> stickers = new ArrayList<Sticker>();
	private boolean active;
	private boolean turning = true;
	private Sticker grabbed;
	/**
	 * Values from the last handled event: the finger midpoint, the distance between the first two
	 * fingers, and the direction from finger 0 to finger 1 in degrees.
	 */
	private float lastX, lastY, lastSpan, lastAngle;

	public PhotoSortrView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPhotoSorterActive(boolean active) {
		this.active = active;
	}

	/** Takes the list to draw; each sticker not placed yet goes to the view's centre. */
	public void setStickers(Context context, List<Sticker> stickers) {
		// getWidth and getHeight are 0 before layout, so a sticker first placed then lands at the
		// top-left corner.
		for (Sticker sticker : stickers) {
			if (!sticker.placed) {
				sticker.centerX = getWidth() / 2f;
				sticker.centerY = getHeight() / 2f;
				sticker.placed = true;
			}
		}
		this.stickers = stickers;
	}

	/** Switches two-finger turning on or off. */
	public void onDpadCenter() {
		turning = !turning;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Sticker sticker : stickers) {
			sticker.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!active) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			grabbed = null;
			// The loop keeps the last hit, and the last sticker is drawn on top, so the topmost
			// sticker under the finger is grabbed. With no hit, grabbed stays null and the gesture
			// moves nothing.
			for (Sticker sticker : stickers) {
				if (sticker.contains(event.getX(), event.getY())) {
					grabbed = sticker;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (grabbed != null) {
				// The midpoint's change moves the sticker. With two fingers, the span ratio scales
				// it: fingers going from 100 to 150 pixels apart multiply scale by 1.5. The change
				// in their direction turns it.
				grabbed.centerX += midX(event) - lastX;
				grabbed.centerY += midY(event) - lastY;
				if (event.getPointerCount() > 1) {
					grabbed.scale *= span(event) / lastSpan;
					if (turning) {
						grabbed.angle += angle(event) - lastAngle;
					}
				}
				invalidate();
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger that stays goes on dragging from where it is.
			int stays = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(stays);
			lastY = event.getY(stays);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			grabbed = null;
			return true;
		}
		// Each change of pointers restarts the gesture from where the fingers now are.
		lastX = midX(event);
		lastY = midY(event);
		// Span and angle need a second pointer, so with one finger they keep their old values
		// until a second finger goes down and lands here.
		if (event.getPointerCount() > 1) {
			lastSpan = span(event);
			lastAngle = angle(event);
		}
		return true;
	}

	private static float midX(MotionEvent e) {
		// Only pointers 0 and 1 count; a third finger does not change the midpoint.
		return e.getPointerCount() > 1 ? (e.getX(0) + e.getX(1)) / 2 : e.getX();
	}

	private static float midY(MotionEvent e) {
		return e.getPointerCount() > 1 ? (e.getY(0) + e.getY(1)) / 2 : e.getY();
	}

	private static float span(MotionEvent e) {
		return (float) Math.hypot(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
	}

	private static float angle(MotionEvent e) {
		// Degrees from -180 to 180, measured in the view's y-down frame, so a positive change is
		// clockwise and matches canvas.rotate.
		return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
	}
}
