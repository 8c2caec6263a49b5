package jp.co.cyberagent.android.gpuimage;

public class u extends v {
	public u(float a) {
	}
}
