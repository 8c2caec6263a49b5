package jp.co.cyberagent.android.gpuimage;

public class am extends bb {
}
