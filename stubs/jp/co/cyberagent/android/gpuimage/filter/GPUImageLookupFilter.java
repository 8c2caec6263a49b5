package jp.co.cyberagent.android.gpuimage.filter;

/** Lookup table of 8x8 tiles of 64x64: blue picks the tile, red and green the cell. */
public class GPUImageLookupFilter extends GPUImageTwoInputFilter {
	@Override
	public void apply(int[] p, int w, int h) {
		int[] l = new int[512 * 512];
		image.getPixels(l, 0, 512, 0, 0, 512, 512);
		for (int i = 0; i < p.length; i++) {
			// Takes the nearest blue tile, whereas GPUImage blends the two nearest.
			int q = p[i], b = c(q);
			p[i] = q & 0xff000000 | l[(b / 8 * 64 + c(q >> 8)) * 512 + b % 8 * 64 + c(q >> 16)] & 0xffffff;
		}
	}

	private static int c(int x) {
		return Math.round((x & 255) * 63 / 255f);
	}
}
