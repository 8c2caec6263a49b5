package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSharpenFilter extends GPUImageFilter {
	/**
	 * Sharpness is ignored and pixels pass unchanged, unlike GPUImage.
	 */
	public void setSharpness(float sharpness) {
	}
}
