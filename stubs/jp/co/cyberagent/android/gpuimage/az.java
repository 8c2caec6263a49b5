package jp.co.cyberagent.android.gpuimage;

public class az extends bb {
}
