package jp.co.cyberagent.android.gpuimage;

public class ap extends v {
	public ap(float a, float b, float c) {
	}
}
