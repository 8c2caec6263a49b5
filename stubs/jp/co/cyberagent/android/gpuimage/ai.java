package jp.co.cyberagent.android.gpuimage;

public class ai extends v {
	public ai(float a, float[] b) {
	}
}
