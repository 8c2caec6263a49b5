package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Pixels pass unchanged, whereas GPUImage swaps a key colour for the bitmap.
 */
public class GPUImageChromaKeyBlendFilter extends GPUImageTwoInputFilter {
}
