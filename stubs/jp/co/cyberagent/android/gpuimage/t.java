package jp.co.cyberagent.android.gpuimage;

public class t extends bb {
}
