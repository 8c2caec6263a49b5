package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Pixels pass unchanged, whereas GPUImage turns them into blocks.
 */
public class GPUImagePixelationFilter extends GPUImageFilter {
}
