package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class bb extends v {
	Bitmap image;

	public void a(Bitmap b) {
		image = b;
	}
}
