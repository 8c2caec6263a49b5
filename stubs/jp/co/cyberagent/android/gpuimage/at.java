package jp.co.cyberagent.android.gpuimage;

public class at extends bb {
}
