/*
 * Runnable that either just closes a ConnectingActivity or, when the ad phase ends with no ad on
 * screen, marks the ad as finished, sends one of two broadcasts chosen by the LOAD_ADS_BY_VPN
 * setting and then closes it; kind selects the path.
 */
package ui.ads;

import android.content.Intent;

import com.jimbovpn.jimbo2023.app.ui.ConnectingActivity;

import checks.NullChecks;
import config.AppConfig;

public final class ConnectingTask implements Runnable {
    /**
     * Zero means finish only; every other value takes the broadcast path.
     */
    public final int kind;
    public final ConnectingActivity activity;

    public ConnectingTask(ConnectingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void run() {
        switch (kind) {
            case 0:
                NullChecks.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            default:
                NullChecks.checkNotNullParameter(activity, "this$0");
                // If the activity is inactive or an ad is showing, nothing happens and the
                // activity is left open.
                if (activity.isActive() && !activity.adShowing) {
                    activity.adFinished = true;
                    // When ads load over the VPN it is already up, so only the UI is switched
                    Intent intent;
                    if (AppConfig.Key.LOAD_ADS_BY_VPN.getBoolean()) {
                        intent = new Intent("maxvpnchangeUiStateToConnectedBroadCastIntentFilter");
                    } else {
                        intent = new Intent("maxvpnconnectV2rayBroadCastIntentFilter");
                    }
                    activity.sendBroadcast(intent);
                    activity.finish();
                }
                break;
        }
    }
}
