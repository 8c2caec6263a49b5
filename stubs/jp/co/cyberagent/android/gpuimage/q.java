package jp.co.cyberagent.android.gpuimage;

public class q extends bb {
}
