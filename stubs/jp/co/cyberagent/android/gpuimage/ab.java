package jp.co.cyberagent.android.gpuimage;

public class ab extends bb {
}
