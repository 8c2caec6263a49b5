package jp.co.cyberagent.android.gpuimage;

public class ad extends bb {
}
