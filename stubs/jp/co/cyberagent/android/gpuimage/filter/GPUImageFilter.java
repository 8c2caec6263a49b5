package jp.co.cyberagent.android.gpuimage.filter;

/**
 * Stand-in for GPUImage's filter base, whose OpenGL renderer does not run here: filters compute
 * on the CPU, changing ARGB pixels in place in apply. The base leaves pixels as they are.
 */
public class GPUImageFilter {
	public void apply(int[] p, int w, int h) {
	}
}
