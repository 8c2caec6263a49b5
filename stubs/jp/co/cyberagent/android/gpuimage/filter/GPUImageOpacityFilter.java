package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageOpacityFilter extends GPUImageFilter {
	/**
	 * Opacity is ignored and pixels pass unchanged, unlike GPUImage.
	 */
	public GPUImageOpacityFilter(float opacity) {
	}
}
