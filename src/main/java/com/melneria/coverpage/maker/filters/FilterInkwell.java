package com.melneria.coverpage.maker.filters;

import android.content.Context;
import com.melneria.coverpage.maker.R;
import java.util.Arrays;
import jp.co.cyberagent.android.gpuimage.ba;
import jp.co.cyberagent.android.gpuimage.w;
import jp.co.cyberagent.android.gpuimage.y;

/** Grayscale, then the tone curve from res/raw/curve_inkwell.acv. */
public class FilterInkwell extends w {
	public FilterInkwell(Context context) {
		super(Arrays.asList(new y(), curve(context)));
	}

	private static ba curve(Context context) {
		ba b = new ba();
		b.a(context.getResources().openRawResource(R.raw.curve_inkwell));
		return b;
	}
}
