package jp.co.cyberagent.android.gpuimage;

public class aw extends v {
}
