package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Pixels pass unchanged, whereas GPUImage keeps the darker of two images.
 */
public class GPUImageDarkenBlendFilter extends GPUImageTwoInputFilter {
}
