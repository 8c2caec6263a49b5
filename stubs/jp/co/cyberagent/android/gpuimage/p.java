package jp.co.cyberagent.android.gpuimage;

public class p extends v {
}
