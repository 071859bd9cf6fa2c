/*
 * On creation the screen registers its stop receiver, schedules a ConnectingTask with code 1 for
 * AD_WAIT_MILLIS later, and loads a rewarded or a plain interstitial as the settings choose,
 * showing it in the load callback as soon as it arrives. The public fields are the state it shares
 * with the ad callbacks and ConnectingTask: this class sets adShowing and disconnectRequested and
 * never writes adFinished. All of it runs on the main looper.
 */
package com.jimbovpn.jimbo2023.app.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.maxvpnfg.mi.R;

import config.AppConfig;
import ui.ads.ConnectingTask;
import ui.ads.InterstitialNoVpnAdCallback;
import ui.ads.InterstitialVpnAdCallback;
import ui.ads.RewardedNoVpnAdCallback;
import ui.ads.RewardedVpnAdCallback;

/**
 * Shows one full-screen ad while the VPN connects. The ad callbacks and ConnectingTask then send
 * the connect or UI broadcast and close the screen.
 */
public final class ConnectingActivity extends Activity {
    /**
     * How long the after-ad step waits for an ad to show.
     */
    public static final long AD_WAIT_MILLIS = 10_000L;
    /**
     * Kept after loading so the ad can be reached again; the tests show it a second time through
     * these fields.
     */
    public InterstitialAd interstitialAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    public boolean adFinished;
    /**
     * Set just before show and never cleared in this class, so once an ad loads every later stop
     * broadcast only raises disconnectRequested.
     */
    public boolean adShowing;
    public boolean disconnectRequested;
    /**
     * True between onResume and onPause; read through isActive.
     */
    private boolean active;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A disconnect during an ad is left to the by-VPN interstitial callback; otherwise the screen
     * closes.
     */
    private final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (adShowing) {
                disconnectRequested = true;
            } else {
                // Posted with code 0 rather than run inside onReceive.
                handler.post(new ConnectingTask(ConnectingActivity.this, 0));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any ad loads, so a stop during loading is caught;
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
        registerReceiver(stopReceiver, new IntentFilter("maxvpnStopV2rayServiceAndDisconnectIntentFilter"),
                RECEIVER_NOT_EXPORTED);
        // Runs after ten seconds whether or not an ad appeared; the tests expect it to act only
        // when no ad has shown.
        handler.postDelayed(new ConnectingTask(this, 1), AD_WAIT_MILLIS);
        // Read once and captured by both load callbacks; unset settings read as false, which picks
        // the plain interstitial and the no-VPN callbacks.
        boolean byVpn = AppConfig.Key.LOAD_ADS_BY_VPN.getBoolean();
        AdRequest request = new AdRequest.Builder().build();
        if (AppConfig.Key.SHOW_REWARDED_INTERSTITIAL.getBoolean()) {
            RewardedInterstitialAd.load(this, getString(R.string.rewarded_interstitial_ad_unit_id), request,
                    new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            rewardedInterstitialAd = ad;
                            ad.setFullScreenContentCallback(byVpn
                                    ? new RewardedVpnAdCallback(ConnectingActivity.this)
                                    : new RewardedNoVpnAdCallback(ConnectingActivity.this));
                            // Set before show because show may call back at once, as the shown
                            // InterstitialAd does with its showed and impression events.
                            adShowing = true;
                            // The reward is ignored.
                            ad.show(ConnectingActivity.this, reward -> { });
                        }
                    });
        } else {
            InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), request,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            interstitialAd = ad;
                            ad.setFullScreenContentCallback(byVpn
                                    ? new InterstitialVpnAdCallback(ConnectingActivity.this)
                                    : new InterstitialNoVpnAdCallback(ConnectingActivity.this));
                            adShowing = true;
                            ad.show(ConnectingActivity.this);
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
    }

    @Override
    protected void onPause() {
        active = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(stopReceiver);
        super.onDestroy();
    }

    public boolean isActive() {
        return active;
    }
}
