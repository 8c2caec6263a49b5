package jp.co.cyberagent.android.gpuimage;

public class e extends bb {
}
