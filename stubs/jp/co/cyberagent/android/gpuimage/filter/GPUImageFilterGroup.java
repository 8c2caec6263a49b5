package jp.co.cyberagent.android.gpuimage.filter;

import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {
	private final List<GPUImageFilter> filters;

	public GPUImageFilterGroup(List<GPUImageFilter> filters) {
		// A null list fails in apply here, unlike GPUImage, which uses an empty list.
		this.filters = filters;
	}

	@Override
	public void apply(int[] p, int w, int h) {
		for (GPUImageFilter x : filters) x.apply(p, w, h);
	}
}
