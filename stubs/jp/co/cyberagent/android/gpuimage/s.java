package jp.co.cyberagent.android.gpuimage;

public class s extends v {
}
