package com.melneria.coverpage.maker.filters;

import android.content.Context;
import com.melneria.coverpage.maker.R;
import jp.co.cyberagent.android.gpuimage.ba;

public class FilterValencia extends ba {
	public FilterValencia(Context context) {
		a(context.getResources().openRawResource(R.raw.curve_valencia));
	}
}
