package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.PointF;

public class GPUImageVignetteFilter extends GPUImageFilter {
	private final PointF c;
	private final float[] k;
	private final float s, e;

	public GPUImageVignetteFilter(PointF center, float[] rgbColor, float start, float end) {
		c = center;
		k = rgbColor;
		s = start;
		e = end;
	}

	@Override
	public void apply(int[] p, int w, int h) {
		for (int i = 0; i < p.length; i++) {
			float t = Math.max(0, Math.min(1, ((float) Math.hypot((i % w + .5f) / w - c.x, (i / w + .5f) / h - c.y) - s) / (e - s)));
			int q = p[i], o = q & 0xff000000;
			t = t * t * (3 - 2 * t);
			for (int j = 0; j < 3; j++) {
				float a = q >> 16 - 8 * j & 255;
				o |= Math.round(a + (k[j] * 255 - a) * t) << 16 - 8 * j;
			}
			p[i] = o;
		}
	}
}
