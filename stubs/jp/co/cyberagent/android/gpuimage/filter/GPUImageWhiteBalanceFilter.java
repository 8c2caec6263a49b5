package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
	/**
	 * Temperature and tint are ignored and pixels pass unchanged, unlike GPUImage.
	 */
	public GPUImageWhiteBalanceFilter(float temperature, float tint) {
	}
}
