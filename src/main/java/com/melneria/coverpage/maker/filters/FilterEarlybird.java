/*
 * A tone-curve filter whose curves are loaded from the raw resource curve_earlybird when it is
 * constructed.
 */
package com.melneria.coverpage.maker.filters;

import android.content.Context;
import com.melneria.coverpage.maker.R;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

public class FilterEarlybird extends GPUImageToneCurveFilter {
	public FilterEarlybird(Context context) {
		setFromCurveFileInputStream(context.getResources().openRawResource(R.raw.curve_earlybird));
	}
}
