package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImage3x3ConvolutionFilter extends GPUImageFilter {
	/**
	 * Ignores the kernel, so pixels pass unchanged, unlike GPUImage.
	 */
	public void setConvolutionKernel(float[] kernel) {
	}
}
