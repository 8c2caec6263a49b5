package jp.co.cyberagent.android.gpuimage;

public class bd extends v {
	public bd(float a, float b) {
	}
}
