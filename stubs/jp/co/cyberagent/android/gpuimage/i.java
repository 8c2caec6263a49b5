package jp.co.cyberagent.android.gpuimage;

public class i extends bb {
}
