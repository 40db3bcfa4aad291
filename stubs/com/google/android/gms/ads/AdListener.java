// Stands in for Google Mobile Ads' AdListener; no ad service is reached.
package com.google.android.gms.ads;

/**
 * The real listener also has onAdClosed and onAdFailedToLoad; only onAdLoaded is here.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}
