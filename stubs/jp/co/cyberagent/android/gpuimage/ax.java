package jp.co.cyberagent.android.gpuimage;

public class ax extends bb {
}
