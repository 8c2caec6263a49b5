package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageContrastFilter extends GPUImageFilter {
	private final float c;

	public GPUImageContrastFilter() {
		this(1.2f);
	}

	public GPUImageContrastFilter(float contrast) {
		c = contrast;
	}

	@Override
	public void apply(int[] p, int w, int h) {
		for (int i = 0; i < p.length; i++) {
			int q = p[i], o = q & 0xff000000;
			for (int s = 0; s < 24; s += 8) o |= Math.max(0, Math.min(255, Math.round(((q >> s & 255) - 127.5f) * c + 127.5f))) << s;
			p[i] = o;
		}
	}
}
