package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHueFilter extends GPUImageFilter {
	/**
	 * Hue is ignored and pixels pass unchanged, unlike GPUImage.
	 */
	public GPUImageHueFilter(float hue) {
	}
}
