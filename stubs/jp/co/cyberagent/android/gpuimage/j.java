package jp.co.cyberagent.android.gpuimage;

public class j extends bb {
}
