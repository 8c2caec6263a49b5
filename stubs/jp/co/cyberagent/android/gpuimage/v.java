package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for GPUImage's filter base, whose OpenGL renderer does not run here: filters compute
 * on the CPU, changing ARGB pixels in place in apply. The base leaves pixels as they are.
 */
public class v {
	void apply(int[] p, int w, int h) {
	}
}
