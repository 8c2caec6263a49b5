/*
 * Owns one interstitial for the activity: resume requests an ad and afterSave displays whatever
 * has loaded. An ad can only show on afterSave if resume has run first.
 */
package com.melneria.coverpage.maker.util;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The full-screen ad between saves: resume loads the next one and afterSave shows it.
 */
public class LifecycleHelper {
	private final InterstitialAd interstitialAd;

	public LifecycleHelper(Activity activity) {
		interstitialAd = new InterstitialAd(activity);
	}

	public void resume() {
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public void afterSave() {
		interstitialAd.show();
	}
}
