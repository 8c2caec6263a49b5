package jp.co.cyberagent.android.gpuimage;

public class as extends v {
	public as(float a) {
	}
}
