/*
 * A tone-curve filter whose curves are loaded from the raw resource curve_rise when it is
 * constructed.
 */
package com.melneria.coverpage.maker.filters;

import android.content.Context;
import com.melneria.coverpage.maker.R;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

public class FilterRise extends GPUImageToneCurveFilter {
	public FilterRise(Context context) {
		setFromCurveFileInputStream(context.getResources().openRawResource(R.raw.curve_rise));
	}
}
