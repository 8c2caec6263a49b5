package jp.co.cyberagent.android.gpuimage;

public class g extends bb {
}
