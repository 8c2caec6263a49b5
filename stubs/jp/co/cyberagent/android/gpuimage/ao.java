package jp.co.cyberagent.android.gpuimage;

public class ao extends v {
}
