/*
 * Serves one gallery in three modes. Mode 3 lists filter names as padded text views; mode 2 lists
 * the background textures and any other mode the sticker drawables, both as image views. getItem
 * and getItemId are the position, so a click index maps straight into the matching AppResources
 * array.
 */
package com.melneria.coverpage.maker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melneria.coverpage.maker.util.AppResources;

/**
 * The editor gallery's items for mode 2 (background textures), 3 (filter names) and 6
 * (stickers), in the order that MainActivity.onItemClick indexes.
 */
public class StickerAdapter extends BaseAdapter {
	private final Context context;
	private final int mode;

	public StickerAdapter(Context context, int mode) {
		this.context = context;
		this.mode = mode;
	}

	@Override
	public int getCount() {
		return mode == 3 ? AppResources.filterNames.length : images().length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (mode == 3) {
			TextView name = new TextView(context);
			name.setText(AppResources.filterNames[position]);
			name.setPadding(16, 16, 16, 16);
			return name;
		}
		ImageView image = new ImageView(context);
		image.setImageResource(images()[position]);
		return image;
	}

	private int[] images() {
		// Every mode other than 2 falls to the sticker array here; getCount and getView handle
		// mode 3 before calling this.
		return mode == 2 ? AppResources.TEXTURE_BG : AppResources.TEXTURE_STICKER;
	}
}
