package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageBrightnessFilter extends GPUImageFilter {
	/**
	 * Brightness is ignored and pixels pass unchanged, unlike GPUImage.
	 */
	public GPUImageBrightnessFilter(float brightness) {
	}
}
