package com.melneria.coverpage.maker.filters;

import android.content.Context;
import com.melneria.coverpage.maker.R;
import jp.co.cyberagent.android.gpuimage.ba;

public class FilterHefe extends ba {
	public FilterHefe(Context context) {
		a(context.getResources().openRawResource(R.raw.curve_hefe));
	}
}
