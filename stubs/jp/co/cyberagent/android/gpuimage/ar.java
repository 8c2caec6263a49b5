package jp.co.cyberagent.android.gpuimage;

public class ar extends bb {
}
