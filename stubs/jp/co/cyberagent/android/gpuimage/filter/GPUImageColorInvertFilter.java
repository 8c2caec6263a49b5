package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Pixels pass unchanged, whereas GPUImage inverts each colour channel.
 */
public class GPUImageColorInvertFilter extends GPUImageFilter {
}
