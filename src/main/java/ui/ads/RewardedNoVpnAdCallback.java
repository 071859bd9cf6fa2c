/*
 * Rewarded-interstitial full-screen callback for a ConnectingActivity, logging each lifecycle
 * event to Firebase Analytics under label RewardedInterstitialAd with detail WithoutVPN. Dismissal
 * and failure to show both clear rewardedInterstitialAd, set adFinished, send the connect
 * broadcast and finish the activity. The two paths therefore end the same way and differ only in
 * the event name and the error detail. Each callback checks App.appContext; if it is unset, the
 * callback fails through throwUninitializedProperty without touching the activity.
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

public final class RewardedNoVpnAdCallback extends FullScreenContentCallback {
    public final ConnectingActivity activity;

    public RewardedNoVpnAdCallback(ConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        App app;
        Bundle bundle = BundleUtil.bundleOf("label", "RewardedInterstitialAd", "detail", "WithoutVPN");
        app = App.appContext;
        // The activity is only updated after a successful log, so a missing appContext leaves
        // rewardedInterstitialAd set and the activity open.
        if (app != null) {
            FirebaseAnalytics.getInstance(app).logEvent("RewIntConAdDismissedFullScreenContent51.0", bundle);
            this.activity.rewardedInterstitialAd = null;
            // Set here as well as on failure, marking the ad phase done before the connect
            // broadcast goes out.
            this.activity.adFinished = true;
            Intent intent = new Intent("maxvpnconnectV2rayBroadCastIntentFilter");
            this.activity.sendBroadcast(intent);
            this.activity.finish();
            return;
        }
        NullChecks.throwUninitializedProperty("appContext");
        throw null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        App app;
        NullChecks.checkNotNullParameter(adError, "adError");
        // The detail combines a WithoutVPN error prefix with the ad error's domain, code and
        // message.
        Bundle bundle = BundleUtil.bundleOf("label", "RewardedInterstitialAd", "detail",
                BundleUtil.concat("WithoutVPN - Error : ",
                        "domain: " + adError.getDomain() +
                        ", code: " + adError.getCode() +
                        ", message: " + adError.getMessage(),
                        "detail"));
        app = App.appContext;
        if (app != null) {
            FirebaseAnalytics.getInstance(app).logEvent("RewIntConAdFailedToShowFullScreenContent51.0", bundle);
            this.activity.rewardedInterstitialAd = null;
            this.activity.adFinished = true;
            // There is no isActive check here, unlike the VPN variant; the connect broadcast is
            // sent whenever appContext is set.
            Intent intent = new Intent("maxvpnconnectV2rayBroadCastIntentFilter");
            this.activity.sendBroadcast(intent);
            this.activity.finish();
            return;
        }
        NullChecks.throwUninitializedProperty("appContext");
        throw null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        App app;
        Bundle bundle = BundleUtil.bundleOf("label", "RewardedInterstitialAd", "detail", "WithoutVPN");
        app = App.appContext;
        // The shown, clicked and impression callbacks only log and never change activity state.
        if (app != null) {
            FirebaseAnalytics.getInstance(app).logEvent("RewIntConAdShowedFullScreenContent51.0", bundle);
        } else {
            NullChecks.throwUninitializedProperty("appContext");
            throw null;
        }
    }

    @Override
    public final void onAdClicked() {
        App app;
        Bundle bundle = BundleUtil.bundleOf("label", "RewardedInterstitialAd", "detail", "WithoutVPN");
        app = App.appContext;
        if (app != null) {
            FirebaseAnalytics.getInstance(app).logEvent("RewIntConAdClicked51.0", bundle);
        } else {
            NullChecks.throwUninitializedProperty("appContext");
            throw null;
        }
    }

    @Override
    public final void onAdImpression() {
        App app;
        Bundle bundle = BundleUtil.bundleOf("label", "RewardedInterstitialAd", "detail", "WithoutVPN");
        app = App.appContext;
        if (app != null) {
            FirebaseAnalytics.getInstance(app).logEvent("RewIntConAdImpression51.0", bundle);
        } else {
            NullChecks.throwUninitializedProperty("appContext");
            throw null;
        }
    }
}
