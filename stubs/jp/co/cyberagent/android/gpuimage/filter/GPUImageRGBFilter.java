package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageRGBFilter extends GPUImageFilter {
	/**
	 * The channel factors are ignored and pixels pass unchanged, unlike GPUImage.
	 */
	public GPUImageRGBFilter(float red, float green, float blue) {
	}
}
