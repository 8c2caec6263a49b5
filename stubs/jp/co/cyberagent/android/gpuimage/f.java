package jp.co.cyberagent.android.gpuimage;

public class f extends v {
	public f(float a) {
	}
}
