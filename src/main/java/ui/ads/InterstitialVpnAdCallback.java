/*
 * Interstitial full-screen callback for a ConnectingActivity whose events are logged to Firebase
 * Analytics with label Interstitial and detail ByVPN. Dismissal clears interstitialAd and sends
 * the connected-UI broadcast rather than a connect request. It also sends the stop-and-disconnect
 * broadcast when the activity's disconnectRequested flag is set, then finishes. A failure to show
 * clears the ad, sets adFinished, sends the connected-UI broadcast only if the activity is still
 * active, and then finishes.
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

public final class InterstitialVpnAdCallback extends FullScreenContentCallback {
    public final ConnectingActivity activity;

    public InterstitialVpnAdCallback(ConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle logBundle = BundleUtil.bundleOf("label", "Interstitial", "detail", "ByVPN");
        logEvent("IntConAdDismissedFullScreenContent51.0", logBundle);
        this.activity.interstitialAd = null;
        // The connected-UI broadcast goes out first, so a pending disconnect request is always
        // sent after it.
        Intent uiStateIntent = new Intent("maxvpnchangeUiStateToConnectedBroadCastIntentFilter");
        this.activity.sendBroadcast(uiStateIntent);
        // Only the dismissal path checks this flag; the failure path never sends the stop
        // broadcast.
        if (this.activity.disconnectRequested) {
            Intent stopIntent = new Intent("maxvpnStopV2rayServiceAndDisconnectIntentFilter");
            this.activity.sendBroadcast(stopIntent);
        }
        this.activity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        NullChecks.checkNotNullParameter(adError, "adError");
        String errorDetail = BundleUtil.concat("ByVPN - Error: ",
                "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(),
                "detail");
        Bundle errorBundle = BundleUtil.bundleOf("label", "Interstitial", "detail", errorDetail);
        logEvent("IntConAdFailedToShowFullScreenContent51.0", errorBundle);
        this.activity.interstitialAd = null;
        this.activity.adFinished = true;
        // An inactive activity is still finished, but no UI change is broadcast.
        if (this.activity.isActive()) {
            Intent uiStateIntent = new Intent("maxvpnchangeUiStateToConnectedBroadCastIntentFilter");
            this.activity.sendBroadcast(uiStateIntent);
        }
        this.activity.finish();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle showBundle = BundleUtil.bundleOf("label", "Interstitial", "detail", "ByVPN");
        logEvent("IntConAdShowedFullScreenContent51.0", showBundle);
    }

    @Override
    public final void onAdClicked() {
        Bundle clickBundle = BundleUtil.bundleOf("label", "Interstitial", "detail", "ByVPN");
        logEvent("IntConAdClicked51.0", clickBundle);
    }

    @Override
    public final void onAdImpression() {
        Bundle impressionBundle = BundleUtil.bundleOf("label", "Interstitial", "detail", "ByVPN");
        logEvent("IntConAdImpression51.0", impressionBundle);
    }

    /**
     * Takes a ready-made bundle from each caller; App.appContext must be initialised, or
     * throwUninitializedProperty fails the call before anything is logged.
     */
    private void logEvent(String eventName, Bundle eventBundle) {
        App app = App.appContext;
        if (app == null) {
            NullChecks.throwUninitializedProperty("appContext");
            throw null;
        }
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        analytics.logEvent(eventName, eventBundle);
    }
}
