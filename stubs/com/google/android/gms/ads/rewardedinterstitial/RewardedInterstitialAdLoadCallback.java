// Stand-in for the Google Mobile Ads SDK, which is not served here: just the members this app calls.
package com.google.android.gms.ads.rewardedinterstitial;

public abstract class RewardedInterstitialAdLoadCallback {
    public void onAdLoaded(RewardedInterstitialAd ad) {
    }
}
