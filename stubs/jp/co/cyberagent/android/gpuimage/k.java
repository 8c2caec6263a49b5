package jp.co.cyberagent.android.gpuimage;

public class k extends v {
}
