package jp.co.cyberagent.android.gpuimage;

public class ak extends bb {
}
