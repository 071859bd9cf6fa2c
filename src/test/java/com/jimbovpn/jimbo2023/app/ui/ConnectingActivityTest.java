/*
 * Robolectric tests of ConnectingActivity with the main looper paused: open saves the two ad
 * settings and builds the screen without running queued tasks, so each test decides when the ad
 * loads, shows and is dismissed. Results are read from broadcasts sent through App.appContext and
 * from lines logged under the tag "FirebaseAnalytics".
 */
package com.jimbovpn.jimbo2023.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.jimbovpn.jimbo2023.app.App;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import ui.ads.ConnectingTask;
import ui.ads.InterstitialNoVpnAdCallback;
import ui.ads.InterstitialVpnAdCallback;
import ui.ads.RewardedNoVpnAdCallback;
import ui.ads.RewardedVpnAdCallback;

@RunWith(RobolectricTestRunner.class)
public class ConnectingActivityTest {
    private static final String STOP = "maxvpnStopV2rayServiceAndDisconnectIntentFilter";
    private static final String UI = "maxvpnchangeUiStateToConnectedBroadCastIntentFilter";
    private static final String CONNECT = "maxvpnconnectV2rayBroadCastIntentFilter";

    /**
     * Launched and resumed, with the ad still loading: the main looper has not run yet.
     */
    private static ActivityController<ConnectingActivity> open(boolean byVpn, boolean rewarded) {
        // commit writes synchronously, so onCreate sees the values.
        PreferenceManager.getDefaultSharedPreferences(App.appContext).edit()
                .putBoolean("LOAD_ADS_BY_VPN", byVpn).putBoolean("SHOW_REWARDED_INTERSTITIAL", rewarded).commit();
        // Not setup(): no idle follows, so the posted ad load has not run yet.
        return Robolectric.buildActivity(ConnectingActivity.class).create().start().resume();
    }

    private static ShadowLooper looper() {
        return shadowOf(Looper.getMainLooper());
    }

    private static List<String> broadcasts() {
        // Broadcasts accumulate through a test, so callers compare whole lists or slices.
        return shadowOf(App.appContext).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
    }

    private static List<String> events() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static void assertAdClosesWith(boolean byVpn, boolean rewarded, String prefix, String detail, String broadcast) {
        ConnectingActivity activity = open(byVpn, rewarded).get();
        // Runs the load, which shows the ad and posts its dismissal, then the dismissal; the clock
        // does not advance, so the ten-second task stays queued.
        looper().idle();
        List<String> events = events();
        // Exactly showed, impression and dismissed, in that order.
        assertEquals(3, events.size());
        for (String event : List.of("AdShowedFullScreenContent51.0", "AdImpression51.0", "AdDismissedFullScreenContent51.0")) {
            String logged = events.remove(0);
            // Each line starts with prefix, event name and a space, and carries the detail field
            // ending with a comma; the interstitial and rewarded no-VPN details are spelled
            // differently, and each test matches its own.
            assertTrue(logged, logged.startsWith(prefix + event + " ") && logged.contains("detail=" + detail + ","));
        }
        // One broadcast: UI when the ad loads by VPN, CONNECT otherwise.
        assertEquals(List.of(broadcast), broadcasts());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialWhileTheVpnIsUpSwitchesTheUi() {
        assertAdClosesWith(true, false, "IntCon", "ByVPN", UI);
    }

    @Test
    public void interstitialBeforeTheVpnIsUpConnects() {
        assertAdClosesWith(false, false, "IntCon", "WithOutVPN", CONNECT);
    }

    @Test
    public void rewardedWhileTheVpnIsUpSwitchesTheUi() {
        assertAdClosesWith(true, true, "RewIntCon", "ByVPN", UI);
    }

    @Test
    public void rewardedBeforeTheVpnIsUpConnects() {
        assertAdClosesWith(false, true, "RewIntCon", "WithoutVPN", CONNECT);
    }

    /**
     * Shows the loaded ad a second time, which fails, and returns what that failure broadcast.
     */
    private static List<String> failToShow(boolean byVpn, boolean rewarded, boolean active) {
        // Runs what earlier calls left queued, such as their pending dismissals, so their
        // broadcasts fall before the count.
        looper().idle();
        int sent = broadcasts().size();
        ActivityController<ConnectingActivity> controller = open(byVpn, rewarded);
        ConnectingActivity activity = controller.get();
        // Runs only the load, so the ad is shown once with its dismissal still queued; the second
        // show below then fails with code 1.
        looper().runOneTask();
        if (!active) {
            // Pausing clears active; the results below show the by-VPN outcome depends on it.
            controller.pause();
        }
        if (rewarded) {
            activity.rewardedInterstitialAd.show(activity, reward -> { });
        } else {
            activity.interstitialAd.show(activity);
        }
        String failure = events().get(events().size() - 1);
        assertTrue(failure, failure.contains("FailedToShowFullScreenContent51.0") && failure.contains("code: 1,"));
        assertTrue(activity.adFinished && activity.isFinishing());
        return new ArrayList<>(broadcasts().subList(sent, broadcasts().size()));
    }

    @Test
    public void anAdThatFailsToShowStillClosesTheScreen() {
        // By VPN and active the failure switches the UI; by VPN and paused it sends nothing;
        // without VPN it connects either way.
        assertEquals(List.of(UI), failToShow(true, false, true));
        assertEquals(List.of(), failToShow(true, false, false));
        assertEquals(List.of(), failToShow(true, true, false));
        assertEquals(List.of(CONNECT), failToShow(false, false, false));
        assertEquals(List.of(CONNECT), failToShow(false, true, false));
    }

    @Test
    public void theAfterAdStepActsOnlyWhenNoAdIsShowing() {
        ConnectingActivity shown = open(false, false).get();
        looper().idle();
        // The dismissal already connected and closed the screen, so the task due at ten seconds
        // adds no broadcast.
        looper().idleFor(Duration.ofMillis(ConnectingActivity.AD_WAIT_MILLIS));
        assertEquals(List.of(CONNECT), broadcasts());
        ConnectingActivity waitingByVpn = open(true, false).get();
        // Run directly with no ad loaded: by VPN it sends UI, otherwise CONNECT, and both close
        // the screen.
        new ConnectingTask(waitingByVpn, 1).run();
        ConnectingActivity waiting = open(false, false).get();
        new ConnectingTask(waiting, 1).run();
        assertEquals(List.of(CONNECT, UI, CONNECT), broadcasts());
        assertTrue(waitingByVpn.adFinished && waitingByVpn.isFinishing() && waiting.isFinishing());
    }

    @Test
    public void aDisconnectDuringTheAdIsCarriedOutAfterIt() {
        ConnectingActivity activity = open(true, false).get();
        // Delivered once the ad that loads first is showing.
        activity.sendBroadcast(new Intent(STOP));
        // Queue order is the load posted in onCreate, the broadcast delivery, then the dismissal:
        // the ad is showing when STOP arrives, so disconnectRequested is set and the dismissal
        // sends UI and a second STOP.
        looper().idle();
        assertEquals(List.of(STOP, UI, STOP), broadcasts());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDisconnectBeforeAnyAdClosesTheScreen() {
        ConnectingActivity activity = open(true, false).get();
        Intent stop = new Intent(STOP);
        // Calls the receiver directly before the load has run, so adShowing is false and
        // ConnectingTask 0 is queued behind the load.
        shadowOf(App.appContext).getReceiversForIntent(stop).get(0).onReceive(activity, stop);
        // The first task loads and shows the ad, the second is ConnectingTask 0, which closes the
        // screen; the dismissal stays queued, so nothing is broadcast.
        looper().runOneTask();
        looper().runOneTask();
        // Closed by the posted task, before the ad that loaded meanwhile is dismissed.
        assertTrue(activity.isFinishing());
        assertEquals(List.of(), broadcasts());
        assertFalse(activity.disconnectRequested);
    }

    @Test
    public void withoutAnalyticsEachCallbackThrowsBeforeActing() {
        ConnectingActivity activity = open(true, false).get();
        // With appContext null, each callback's dismissal must throw IllegalStateException, and
        // nothing may be broadcast or finished.
        App.appContext = null;
        for (FullScreenContentCallback callback : List.of(new InterstitialVpnAdCallback(activity),
                new InterstitialNoVpnAdCallback(activity), new RewardedVpnAdCallback(activity),
                new RewardedNoVpnAdCallback(activity))) {
            assertThrows(IllegalStateException.class, callback::onAdDismissedFullScreenContent);
        }
        // Read through getApplication because appContext is now null.
        assertEquals(List.of(), shadowOf(activity.getApplication()).getBroadcastIntents());
        assertFalse(activity.isFinishing());
    }
}
