/*
 * Interstitial full-screen callback for a ConnectingActivity that logs each ad lifecycle event to
 * Firebase Analytics with label Interstitial and detail WithOutVPN. When the ad is dismissed or
 * fails to show, it clears the activity's interstitialAd, sends the connect broadcast and finishes
 * the activity. The failure path also sets adFinished and logs the error's domain, code and
 * message. Shown, clicked and impression events only log.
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

public final class InterstitialNoVpnAdCallback extends FullScreenContentCallback {
    public final ConnectingActivity activity;

    public InterstitialNoVpnAdCallback(ConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        logEvent("IntConAdDismissedFullScreenContent51.0", "WithOutVPN");
        // Cleared before finishing so the activity holds no spent ad; unlike the failure path,
        // adFinished is left unchanged here.
        this.activity.interstitialAd = null;
        Intent intent = new Intent("maxvpnconnectV2rayBroadCastIntentFilter");
        this.activity.sendBroadcast(intent);
        this.activity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        NullChecks.checkNotNullParameter(adError, "adError");
        // The detail text puts a WithOutVPN error prefix in front of the ad error's domain,
        // numeric code and message, joined by BundleUtil.concat.
        String errorDetail = BundleUtil.concat("WithOutVPN - Error:",
                "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(),
                "detail");
        logEvent("IntConAdFailedToShowFullScreenContent51.0", errorDetail);
        this.activity.interstitialAd = null;
        this.activity.adFinished = true;
        Intent intent = new Intent("maxvpnconnectV2rayBroadCastIntentFilter");
        this.activity.sendBroadcast(intent);
        this.activity.finish();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        logEvent("IntConAdShowedFullScreenContent51.0", "WithOutVPN");
    }

    @Override
    public final void onAdClicked() {
        logEvent("IntConAdClicked51.0", "WithOutVPN");
    }

    @Override
    public final void onAdImpression() {
        logEvent("IntConAdImpression51.0", "WithOutVPN");
    }

    /**
     * Every event carries label Interstitial and the given detail; App.appContext must be set
     * before any callback fires, otherwise the call fails through throwUninitializedProperty.
     */
    private void logEvent(String eventName, String detail) {
        Bundle bundle = BundleUtil.bundleOf("label", "Interstitial", "detail", detail);
        App app = App.appContext;
        if (app == null) {
            NullChecks.throwUninitializedProperty("appContext");
            throw null;
        }
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        analytics.logEvent(eventName, bundle);
    }
}
