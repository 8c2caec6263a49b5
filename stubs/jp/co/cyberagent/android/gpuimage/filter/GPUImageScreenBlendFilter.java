package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Pixels pass unchanged, whereas GPUImage screens them with the set bitmap.
 */
public class GPUImageScreenBlendFilter extends GPUImageTwoInputFilter {
}
