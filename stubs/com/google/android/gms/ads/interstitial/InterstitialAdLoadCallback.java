// Stand-in for the Google Mobile Ads SDK, which is not served here: just the members this app calls.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }
}
