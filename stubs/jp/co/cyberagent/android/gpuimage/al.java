package jp.co.cyberagent.android.gpuimage;

public class al extends v {
	public al(float a) {
	}
}
