package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Pixels pass unchanged, whereas GPUImage multiplies them by the set bitmap.
 */
public class GPUImageMultiplyBlendFilter extends GPUImageTwoInputFilter {
}
