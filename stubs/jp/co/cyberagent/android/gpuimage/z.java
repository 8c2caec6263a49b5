package jp.co.cyberagent.android.gpuimage;

public class z extends bb {
}
