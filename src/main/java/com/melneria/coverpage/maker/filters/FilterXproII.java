package com.melneria.coverpage.maker.filters;

import android.content.Context;
import com.melneria.coverpage.maker.R;
import jp.co.cyberagent.android.gpuimage.ba;

public class FilterXproII extends ba {
	public FilterXproII(Context context) {
		a(context.getResources().openRawResource(R.raw.curve_xproii));
	}
}
