/*
 * Single click listener whose action code selects a handler, with first and second holding that
 * handler's two objects. Code 2 dismisses a dialog, sends the stop-and-disconnect broadcast and
 * finishes a DisConnectingActivity. Code 3 (ServerActivity) and every other code (SplashActivity)
 * dismiss a dialog and open a Play Store page, preferring the GOOGLE_PLAY_LINK setting. Codes 0
 * and 1 pass their two objects on to other classes.
 */
package ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.inmobi.media.c7_2;
import com.inmobi.media.q6_2;
import com.ironsource.sdk.nativeAd.f_2;
import com.jimbovpn.jimbo2023.app.ui.DisConnectingActivity;
import com.jimbovpn.jimbo2023.app.ui.servers.ServerActivity;
import com.jimbovpn.jimbo2023.app.ui.splash.SplashActivity;

import checks.NullChecks;
import config.AppConfig;
import logging.ErrorReporter;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * The casts in onClick depend on this code: first and second must have the types that case
     * expects, or a ClassCastException is thrown.
     */
    public final int action;
    public final Object first;
    public final Object second;

    public DialogClickListener(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                c7_2.a((c7_2) first, (q6_2) second, v);
                break;
            case 1:
                f_2 owner = (f_2) first;
                f_2.b_2 viewName = (f_2.b_2) second;
                NullChecks.checkNotNullParameter(owner, "this$0");
                NullChecks.checkNotNullParameter(viewName, "$viewName");
                f_2.a_2 listener = owner.i;
                // A null listener field makes the click a no-op.
                if (listener != null) {
                    listener.a(viewName);
                }
                break;
            case 2:
                Dialog dialog = (Dialog) first;
                DisConnectingActivity activity = (DisConnectingActivity) second;
                NullChecks.checkNotNullParameter(dialog, "$dialog");
                NullChecks.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                Intent intent0 = new Intent("maxvpnStopV2rayServiceAndDisconnectIntentFilter");
                activity.sendBroadcast(intent0);
                activity.finish();
                break;
            case 3:
                Dialog dialog1 = (Dialog) first;
                ServerActivity activity1 = (ServerActivity) second;
                // The built-in store URL is used when GOOGLE_PLAY_LINK is null or empty.
                String link = "https://play.google.com/store/apps/details?id=com.maxvpnfg.mi";
                NullChecks.checkNotNullParameter(dialog1, "$dialog");
                NullChecks.checkNotNullParameter(activity1, "this$0");
                try {
                    dialog1.dismiss();
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    AppConfig.Key key = AppConfig.Key.GOOGLE_PLAY_LINK;
                    String configuredLink = key.getString();
                    // Prefer the configured store link over the built-in default
                    if (configuredLink != null && configuredLink.length() != 0) {
                        configuredLink = key.getString();
                        NullChecks.checkNotNull(configuredLink);
                        link = configuredLink;
                    }
                    // If no app can handle the view intent, startActivity throws
                    // ActivityNotFoundException; the catch reports it and the activity is not
                    // finished.
                    intent1.setData(Uri.parse(link));
                    activity1.startActivity(intent1);
                    activity1.finish();
                } catch (Exception e) {
                    // The exception is reported with the activity's tag and the dialog and
                    // listener names, and is not rethrown, so a failed dismiss, lookup or launch
                    // does not propagate.
                    ErrorReporter.report(activity1.tag, "showInvalidUpdateDialog", e, "btnUpdate.setOnClickListener");
                }
                break;
            // Any code other than 0 to 3 lands here; it repeats the store-link flow of case 3 for
            // a SplashActivity.
            default:
                Dialog dialog0 = (Dialog) first;
                SplashActivity activity0 = (SplashActivity) second;
                String link0 = "https://play.google.com/store/apps/details?id=com.maxvpnfg.mi";
                NullChecks.checkNotNullParameter(dialog0, "$dialog");
                NullChecks.checkNotNullParameter(activity0, "this$0");
                try {
                    dialog0.dismiss();
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    AppConfig.Key key0 = AppConfig.Key.GOOGLE_PLAY_LINK;
                    String configuredLink0 = key0.getString();
                    if (configuredLink0 != null && configuredLink0.length() != 0) {
                        configuredLink0 = key0.getString();
                        NullChecks.checkNotNull(configuredLink0);
                        link0 = configuredLink0;
                    }
                    intent2.setData(Uri.parse(link0));
                    activity0.startActivity(intent2);
                    activity0.finish();

                } catch (Exception e) {
                    // This is logged under the same method and listener names as case 3,
                    // distinguished only by the activity tag.
                    ErrorReporter.report(activity0.tag, "showInvalidUpdateDialog", e, "btnUpdate.setOnClickListener");
                }
                break;
        }
    }
}
