package jp.co.cyberagent.android.gpuimage;

public class r extends bb {
}
