package jp.co.cyberagent.android.gpuimage;

public class d extends bb {
}
