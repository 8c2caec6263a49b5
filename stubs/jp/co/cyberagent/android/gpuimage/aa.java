package jp.co.cyberagent.android.gpuimage;

public class aa extends v {
	public aa(float a, float b) {
	}
}
