package jp.co.cyberagent.android.gpuimage;

public class n extends bb {
}
