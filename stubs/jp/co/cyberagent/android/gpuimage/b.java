package jp.co.cyberagent.android.gpuimage;

public class b extends v {
	public void a(float[] a) {
	}
}
