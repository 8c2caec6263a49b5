package jp.co.cyberagent.android.gpuimage;

public class ay extends bb {
}
