package jp.co.cyberagent.android.gpuimage;

public class aj extends bb {
}
