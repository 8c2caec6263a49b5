package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Pixels pass unchanged, whereas GPUImage mixes in the set bitmap.
 */
public class GPUImageAlphaBlendFilter extends GPUImageTwoInputFilter {
}
