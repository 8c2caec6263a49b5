package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** Stand-in for GPUImage: filters run on the CPU. */
public class GPUImage {
	/**
	 * Null until setFilter, unlike GPUImage's pass-through default filter.
	 */
	private GPUImageFilter filter;

	public GPUImage(Context context) {
	}

	public void setFilter(GPUImageFilter filter) {
		this.filter = filter;
	}

	public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] p = new int[w * h];
		bitmap.getPixels(p, 0, w, 0, 0, w, h);
		filter.apply(p, w, h);
		return Bitmap.createBitmap(p, w, h, Bitmap.Config.ARGB_8888);
	}

	/** Frees the renderer's image: nothing to do here. */
	public void deleteImage() {
	}
}
