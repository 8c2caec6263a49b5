package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHighlightShadowFilter extends GPUImageFilter {
	/**
	 * Both values are ignored and pixels pass unchanged, unlike GPUImage.
	 */
	public GPUImageHighlightShadowFilter(float shadows, float highlights) {
	}
}
