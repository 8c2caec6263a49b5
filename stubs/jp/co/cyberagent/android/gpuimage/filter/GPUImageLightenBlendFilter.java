package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Pixels pass unchanged, whereas GPUImage keeps the lighter of two images.
 */
public class GPUImageLightenBlendFilter extends GPUImageTwoInputFilter {
}
