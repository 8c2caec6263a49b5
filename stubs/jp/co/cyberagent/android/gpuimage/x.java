package jp.co.cyberagent.android.gpuimage;

public class x extends v {
	public x(float a) {
	}
}
