package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Pixels pass unchanged, whereas GPUImage blends them with the set bitmap.
 */
public class GPUImageColorDodgeBlendFilter extends GPUImageTwoInputFilter {
}
