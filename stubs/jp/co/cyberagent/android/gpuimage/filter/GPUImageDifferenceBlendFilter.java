package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Pixels pass unchanged, whereas GPUImage takes the two images' difference.
 */
public class GPUImageDifferenceBlendFilter extends GPUImageTwoInputFilter {
}
