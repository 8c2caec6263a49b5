/*
 * Chains two GPUImage filters in list order, so the photo is turned grey before the curve from
 * curve_inkwell is applied to it.
 */
package com.melneria.coverpage.maker.filters;

import android.content.Context;
import com.melneria.coverpage.maker.R;
import java.util.Arrays;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

/** Grayscale, then the tone curve from res/raw/curve_inkwell.acv. */
public class FilterInkwell extends GPUImageFilterGroup {
	public FilterInkwell(Context context) {
		super(Arrays.asList(new GPUImageGrayscaleFilter(), curve(context)));
	}

	/**
	 * Static, so it can be called inside the super(...) argument list, where instance methods are
	 * not allowed. The curve is read from the raw resource when this runs.
	 */
	private static GPUImageToneCurveFilter curve(Context context) {
		GPUImageToneCurveFilter b = new GPUImageToneCurveFilter();
		b.setFromCurveFileInputStream(context.getResources().openRawResource(R.raw.curve_inkwell));
		return b;
	}
}
