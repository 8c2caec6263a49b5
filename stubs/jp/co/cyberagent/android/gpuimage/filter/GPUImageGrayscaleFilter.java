package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
	@Override
	public void apply(int[] p, int w, int h) {
		for (int i = 0; i < p.length; i++) {
			int q = p[i];
			p[i] = q & 0xff000000 | Math.round(.2126f * (q >> 16 & 255) + .7152f * (q >> 8 & 255) + .0722f * (q & 255)) * 0x10101;
		}
	}
}
