package jp.co.cyberagent.android.gpuimage;

public class av extends v {
	public void a(float a) {
	}
}
