package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGammaFilter extends GPUImageFilter {
	/**
	 * Gamma is ignored and pixels pass unchanged, unlike GPUImage.
	 */
	public GPUImageGammaFilter(float gamma) {
	}
}
