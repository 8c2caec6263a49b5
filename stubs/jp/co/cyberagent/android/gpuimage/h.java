package jp.co.cyberagent.android.gpuimage;

public class h extends bb {
}
