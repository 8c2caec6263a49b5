package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSaturationFilter extends GPUImageFilter {
	/**
	 * Saturation is ignored and pixels pass unchanged, unlike GPUImage.
	 */
	public GPUImageSaturationFilter(float saturation) {
	}
}
