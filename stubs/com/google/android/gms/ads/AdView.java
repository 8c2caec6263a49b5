package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for AdMob's banner, which no registry here serves: an empty view where the banner
 * would be; nothing loads.
 */
public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}

	public void pause() {
	}

	public void resume() {
	}

	/**
	 * AdMob's destroy frees the banner; here nothing is held.
	 */
	public void destroy() {
	}
}
