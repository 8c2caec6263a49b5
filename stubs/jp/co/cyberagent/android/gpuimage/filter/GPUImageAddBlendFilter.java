package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Pixels pass unchanged, whereas GPUImage adds the set bitmap's colours.
 */
public class GPUImageAddBlendFilter extends GPUImageTwoInputFilter {
}
