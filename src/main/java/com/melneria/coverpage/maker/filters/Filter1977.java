package com.melneria.coverpage.maker.filters;

import android.content.Context;
import com.melneria.coverpage.maker.R;
import jp.co.cyberagent.android.gpuimage.ba;

public class Filter1977 extends ba {
	public Filter1977(Context context) {
		a(context.getResources().openRawResource(R.raw.curve_1977));
	}
}
