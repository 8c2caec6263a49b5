package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSepiaToneFilter extends GPUImageFilter {
	@Override
	public void apply(int[] p, int w, int h) {
		for (int i = 0; i < p.length; i++) {
			int q = p[i], r = q >> 16 & 255, g = q >> 8 & 255, b = q & 255;
			p[i] = q & 0xff000000 | c(.393f * r + .769f * g + .189f * b) << 16 | c(.349f * r + .686f * g + .168f * b) << 8 | c(.272f * r + .534f * g + .131f * b);
		}
	}

	private static int c(float x) {
		return Math.min(255, Math.round(x));
	}
}
