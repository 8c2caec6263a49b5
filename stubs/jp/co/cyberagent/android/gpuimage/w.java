package jp.co.cyberagent.android.gpuimage;

import java.util.List;

public class w extends v {
	private final List<v> f;

	public w(List<v> filters) {
		f = filters;
	}

	@Override
	void apply(int[] p, int width, int h) {
		for (v x : f) x.apply(p, width, h);
	}
}
