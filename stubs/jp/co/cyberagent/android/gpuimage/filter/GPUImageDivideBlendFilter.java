package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Pixels pass unchanged, whereas GPUImage divides by the set bitmap.
 */
public class GPUImageDivideBlendFilter extends GPUImageTwoInputFilter {
}
