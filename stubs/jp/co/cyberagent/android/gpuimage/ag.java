package jp.co.cyberagent.android.gpuimage;

public class ag extends bb {
}
