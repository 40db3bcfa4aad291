// Stands in for Google Mobile Ads' interstitial. It serves no real ad: a load completes on the
// main looper's next turn and tells the listener; show() logs which unit was shown and uses the
// load up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	/**
	 * No ad unit id is required here; the real loadAd throws when none was set.
	 */
	public void loadAd(AdRequest adRequest) {
		mHandler.post(new Runnable() {
			public void run() {
				mLoaded = true;
				if (mAdListener != null)
					mAdListener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		Log.i("InterstitialAd", "Interstitial " + mAdUnitId + " shown");
		mLoaded = false;
	}
}
