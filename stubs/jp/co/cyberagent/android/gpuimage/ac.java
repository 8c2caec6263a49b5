package jp.co.cyberagent.android.gpuimage;

public class ac extends v {
	public ac(float a) {
	}
}
