package jp.co.cyberagent.android.gpuimage.filter;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GPUImageToneCurveFilter extends GPUImageFilter {
	/** Composite, red, green, blue. */
	private final int[][] t = new int[4][256];

	public GPUImageToneCurveFilter() {
		for (int[] c : t) for (int i = 0; i < 256; i++) c[i] = i;
	}

	/** Reads a Photoshop .acv curve file and closes the stream. */
	public void setFromCurveFileInputStream(InputStream in) {
		try (DataInputStream d = new DataInputStream(in)) {
			d.readShort();
			for (int k = 0, n = Math.min(4, d.readShort()); k < n; k++) {
				int m = d.readShort(), x[] = new int[m], y[] = new int[m];
				for (int i = 0; i < m; i++) {
					y[i] = d.readShort();
					x[i] = d.readShort();
				}
				for (int i = 0, j = 0; i < 256; i++) {
					while (j < m - 2 && i > x[j + 1]) j++;
					// Straight lines join the curve points, whereas GPUImage fits a smooth spline
					// through them.
					t[k][i] = Math.round(y[j] + (y[j + 1] - y[j]) * Math.max(0, Math.min(1, (i - x[j]) / (float) (x[j + 1] - x[j]))));
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void apply(int[] p, int w, int h) {
		int[] c = t[0], r = t[1], g = t[2], b = t[3];
		for (int i = 0; i < p.length; i++) {
			int q = p[i];
			p[i] = q & 0xff000000 | c[r[q >> 16 & 255]] << 16 | c[g[q >> 8 & 255]] << 8 | c[b[q & 255]];
		}
	}
}
