package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageTwoInputFilter extends GPUImageFilter {
	Bitmap image;

	public void setBitmap(Bitmap bitmap) {
		// Only stored here; GPUImage also loads it as a second texture.
		image = bitmap;
	}
}
