package jp.co.cyberagent.android.gpuimage;

public class ae extends bb {
}
