package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Pixels pass unchanged, whereas GPUImage draws the image's edges.
 */
public class GPUImageSobelEdgeDetectionFilter extends GPUImageFilter {
}
