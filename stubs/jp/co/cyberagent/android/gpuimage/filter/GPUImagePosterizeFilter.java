package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Pixels pass unchanged, whereas GPUImage cuts them to few colour levels.
 */
public class GPUImagePosterizeFilter extends GPUImageFilter {
}
