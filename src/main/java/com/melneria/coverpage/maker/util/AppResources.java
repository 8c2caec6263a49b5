/*
 * Static tables plus one mutable field, shared across screens: the grid chosen at start, colour
 * strings for ColorAdapter, drawable ids for StickerAdapter's texture and sticker modes, and the
 * filter names whose positions select filters.
 */
package com.melneria.coverpage.maker.util;

import com.melneria.coverpage.maker.R;

/**
 * What the start screen and the editor's galleries share.
 */
public class AppResources {
	/** The grid picked on the start screen, 0 to 16; MainActivity lays out its slots from it. */
	public static int selectedGrid;

	/**
	 * Each entry must parse with Color.parseColor.
	 */
	public static final String[] bgColors = { "#FFFFFF", "#212121", "#E53935", "#1E88E5",
			"#43A047", "#FDD835" };

	/**
	 * Gallery positions index these arrays directly, so the order here is the order shown and
	 * picked.
	 */
	public static final int[] TEXTURE_BG = { R.drawable.texture_wood, R.drawable.texture_sky,
			R.drawable.texture_grass };

	public static final int[] TEXTURE_STICKER = { R.drawable.sticker_circle,
			R.drawable.sticker_triangle, R.drawable.sticker_square };

	/** The filter gallery's names, in the order of MainActivity's filterTypes. */
	public static final String[] filterNames = { "1977", "Amaro", "Brannan", "Earlybird", "Hefe",
			"Hudson", "Inkwell", "Lomo", "Lord Kelvin", "Nashville", "Sierra", "Sutro", "Toaster",
			"Valencia", "Walden", "X-Pro II", "Contrast", "Sepia", "Vignette", "Tone curve",
			"Amatorka" };
}
