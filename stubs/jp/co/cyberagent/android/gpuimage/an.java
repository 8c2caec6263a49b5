package jp.co.cyberagent.android.gpuimage;

public class an extends v {
}
