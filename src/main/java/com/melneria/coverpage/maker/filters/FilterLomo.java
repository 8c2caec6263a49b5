package com.melneria.coverpage.maker.filters;

import android.content.Context;
import com.melneria.coverpage.maker.R;
import jp.co.cyberagent.android.gpuimage.ba;

public class FilterLomo extends ba {
	public FilterLomo(Context context) {
		a(context.getResources().openRawResource(R.raw.curve_lomo));
	}
}
