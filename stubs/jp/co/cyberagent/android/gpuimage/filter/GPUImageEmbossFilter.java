package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Pixels pass unchanged, whereas GPUImage embosses them.
 */
public class GPUImageEmbossFilter extends GPUImageFilter {
}
