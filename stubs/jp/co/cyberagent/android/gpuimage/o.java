package jp.co.cyberagent.android.gpuimage;

public class o extends bb {
}
