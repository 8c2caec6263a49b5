/*
 * A tone-curve filter whose curves are loaded from the raw resource curve_hudson when it is
 * constructed.
 */
package com.melneria.coverpage.maker.filters;

import android.content.Context;
import com.melneria.coverpage.maker.R;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

public class FilterHudson extends GPUImageToneCurveFilter {
	public FilterHudson(Context context) {
		setFromCurveFileInputStream(context.getResources().openRawResource(R.raw.curve_hudson));
	}
}
