package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in for GPUImage: filters run on the CPU. */
public class GPUImage {
	private v f;

	public GPUImage(Context c) {
	}

	public void setFilter(v filter) {
		f = filter;
	}

	public Bitmap getBitmapWithFilterApplied(Bitmap b) {
		int w = b.getWidth(), h = b.getHeight();
		int[] p = new int[w * h];
		b.getPixels(p, 0, w, 0, 0, w, h);
		f.apply(p, w, h);
		return Bitmap.createBitmap(p, w, h, Bitmap.Config.ARGB_8888);
	}

	/** Frees the renderer's image: nothing to do here. */
	public void a() {
	}
}
