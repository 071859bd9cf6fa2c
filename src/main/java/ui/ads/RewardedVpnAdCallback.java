/*
 * Rewarded-interstitial full-screen callback for a ConnectingActivity, logging lifecycle events to
 * Firebase Analytics under label RewardedInterstitialAd with detail ByVPN. Dismissal and failure
 * both clear rewardedInterstitialAd and finish the activity after the connected-UI broadcast.
 * Failure also sets adFinished and sends that broadcast only while the activity is active. No
 * connect or disconnect broadcast is sent here. When App.appContext is unset, every callback fails
 * through throwUninitializedProperty before any change to the activity.
 */
package ui.ads;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jimbovpn.jimbo2023.app.App;
import com.jimbovpn.jimbo2023.app.ui.ConnectingActivity;

import checks.NullChecks;
import common.BundleUtil;

public final class RewardedVpnAdCallback extends FullScreenContentCallback {
    public final ConnectingActivity activity;

    public RewardedVpnAdCallback(ConnectingActivity activity) {
        this.activity = activity;
    }

    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = BundleUtil.bundleOf("label", "RewardedInterstitialAd", "detail", "ByVPN");
        App app = App.appContext;
        if (app != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app);
            firebaseAnalytics.logEvent("RewIntConAdDismissedFullScreenContent51.0", bundle);
            // Dismissal leaves adFinished and disconnectRequested untouched, unlike the
            // interstitial VPN callback, which checks disconnectRequested.
            this.activity.rewardedInterstitialAd = null;
            Intent intent = new Intent("maxvpnchangeUiStateToConnectedBroadCastIntentFilter");
            this.activity.sendBroadcast(intent);
            this.activity.finish();
            return;
        }
        NullChecks.throwUninitializedProperty("appContext");
        throw null;
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        NullChecks.checkNotNullParameter(adError, "adError");
        // The error detail is a ByVPN prefix joined with the ad error's domain, code and message,
        // and is stored under the detail key.
        String errorDetail = BundleUtil.concat("ByVPN - Error: ",
                "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(),
                "detail");
        Bundle bundle = BundleUtil.bundleOf("label", "RewardedInterstitialAd", "detail", errorDetail);
        App app = App.appContext;
        if (app != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app);
            firebaseAnalytics.logEvent("RewIntConAdFailedToShowFullScreenContent51.0", bundle);
            this.activity.rewardedInterstitialAd = null;
            this.activity.adFinished = true;
            // If the activity is no longer active, the UI broadcast is skipped but the activity is
            // still finished.
            if (this.activity.isActive()) {
                Intent intent = new Intent("maxvpnchangeUiStateToConnectedBroadCastIntentFilter");
                this.activity.sendBroadcast(intent);
            }
            this.activity.finish();
            return;
        }
        NullChecks.throwUninitializedProperty("appContext");
        throw null;
    }

    /**
     * The showed, clicked and impression callbacks only log; they leave rewardedInterstitialAd in
     * place.
     */
    public final void onAdShowedFullScreenContent() {
        Bundle bundle = BundleUtil.bundleOf("label", "RewardedInterstitialAd", "detail", "ByVPN");
        App app = App.appContext;
        if (app != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app);
            firebaseAnalytics.logEvent("RewIntConAdShowedFullScreenContent51.0", bundle);
            return;
        }
        NullChecks.throwUninitializedProperty("appContext");
        throw null;
    }

    public final void onAdClicked() {
        Bundle bundle = BundleUtil.bundleOf("label", "RewardedInterstitialAd", "detail", "ByVPN");
        App app = App.appContext;
        if (app != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app);
            firebaseAnalytics.logEvent("RewIntConAdClicked51.0", bundle);
            return;
        }
        NullChecks.throwUninitializedProperty("appContext");
        throw null;
    }

    public final void onAdImpression() {
        Bundle bundle = BundleUtil.bundleOf("label", "RewardedInterstitialAd", "detail", "ByVPN");
        App app = App.appContext;
        if (app != null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app);
            firebaseAnalytics.logEvent("RewIntConAdImpression51.0", bundle);
            return;
        }
        NullChecks.throwUninitializedProperty("appContext");
        throw null;
    }
}
