/*
 * Robolectric tests of the dialogs: forceUpdate saves FORCE_UPDATE and a store link, launchAndTap
 * builds a screen, clicks a button of the latest dialog and requires the dialog to close, and the
 * assertions read the started intent, the finishing state, logs and broadcasts.
 */
package com.jimbovpn.jimbo2023.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.jimbovpn.jimbo2023.app.App;
import com.jimbovpn.jimbo2023.app.ui.servers.ServerActivity;
import com.jimbovpn.jimbo2023.app.ui.splash.SplashActivity;
import com.maxvpnfg.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Expected when the configured link is empty.
     */
    private static final String BUILT_IN_LINK = "https://play.google.com/store/apps/details?id=com.maxvpnfg.mi";

    private static Activity launchAndTap(Class<? extends Activity> screen, int button) {
        // setup runs onCreate, which shows the dialog when FORCE_UPDATE is true.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        return activity;
    }

    private static void forceUpdate(String link) {
        // Must precede building the screen, because onCreate reads FORCE_UPDATE.
        PreferenceManager.getDefaultSharedPreferences(App.appContext).edit()
                .putBoolean("FORCE_UPDATE", true).putString("GOOGLE_PLAY_LINK", link).commit();
    }

    private static void assertOpensStoreAndFinishes(Activity activity, String link) {
        // The ACTION_VIEW intent that the update tap started.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(link, store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashUpdateOpensTheConfiguredStoreLink() {
        forceUpdate("market://details?id=test");
        assertOpensStoreAndFinishes(launchAndTap(SplashActivity.class, R.id.btnUpdate), "market://details?id=test");
    }

    @Test
    public void serverListUpdateFallsBackToTheBuiltInLink() {
        forceUpdate("");
        assertOpensStoreAndFinishes(launchAndTap(ServerActivity.class, R.id.btnUpdate), BUILT_IN_LINK);
    }

    @Test
    public void updateWithNoStoreAppIsReportedAndTheSplashStays() {
        // Writing null removes the key, so the link reads as null.
        forceUpdate(null);
        // Makes startActivity throw ActivityNotFoundException when nothing resolves the intent, as
        // with no store app installed.
        shadowOf(App.appContext).checkActivities(true);
        Activity splash = launchAndTap(SplashActivity.class, R.id.btnUpdate);
        // The exception is logged under the splash screen's tag, and the screen is not finished.
        assertTrue(ShadowLog.getLogsForTag("SplashActivity").get(0).throwable instanceof ActivityNotFoundException);
        assertFalse(splash.isFinishing());
    }

    @Test
    public void disconnectConfirmationStopsTheVpnAndCloses() {
        Activity activity = launchAndTap(DisConnectingActivity.class, R.id.btnDisconnect);
        // The stop action that ConnectingActivity's receiver listens for.
        assertEquals("maxvpnStopV2rayServiceAndDisconnectIntentFilter",
                shadowOf(App.appContext).getBroadcastIntents().get(0).getAction());
        assertTrue(activity.isFinishing());
    }
}
