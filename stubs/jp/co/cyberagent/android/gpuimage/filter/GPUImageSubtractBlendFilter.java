package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Pixels pass unchanged, whereas GPUImage subtracts the set bitmap.
 */
public class GPUImageSubtractBlendFilter extends GPUImageTwoInputFilter {
}
