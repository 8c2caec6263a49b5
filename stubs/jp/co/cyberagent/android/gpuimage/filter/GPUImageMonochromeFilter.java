package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageMonochromeFilter extends GPUImageFilter {
	/**
	 * Intensity and colour are ignored, so pixels pass unchanged, unlike GPUImage.
	 */
	public GPUImageMonochromeFilter(float intensity, float[] color) {
	}
}
