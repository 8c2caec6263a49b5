package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageExposureFilter extends GPUImageFilter {
	/**
	 * Exposure is ignored and pixels pass unchanged, unlike GPUImage.
	 */
	public GPUImageExposureFilter(float exposure) {
	}
}
