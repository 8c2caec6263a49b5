/*
 * Feeds a gallery one 64 by 64 pixel swatch per colour string, in array order. getItem returns the
 * string itself and the item id is its position, so a click at position n refers to colors[n].
 */
package com.melneria.coverpage.maker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

/**
 * One swatch a colour, in the order of the "#RRGGBB" strings it is given.
 */
public class ColorAdapter extends BaseAdapter {
	private final Context context;
	private final String[] colors;

	public ColorAdapter(Context context, String[] colors) {
		this.context = context;
		this.colors = colors;
	}

	@Override
	public int getCount() {
		return colors.length;
	}

	@Override
	public Object getItem(int position) {
		return colors[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View swatch = new View(context);
		swatch.setLayoutParams(new Gallery.LayoutParams(64, 64));
		// Color.parseColor throws IllegalArgumentException for a string it cannot read, so every
		// entry must be in a form it accepts, such as #RRGGBB.
		swatch.setBackgroundColor(Color.parseColor(colors[position]));
		return swatch;
	}
}
