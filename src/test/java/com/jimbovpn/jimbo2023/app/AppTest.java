/*
 * Robolectric tests of startup and helpers: the Application object must be App with appContext
 * set, the launcher is SplashActivity and shows no dialog while FORCE_UPDATE is unset,
 * ElevationOverlayProvider tints only the theme surface, and DialogClickListener actions 0 and 1
 * pass clicks on.
 */
package com.jimbovpn.jimbo2023.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.inmobi.media.c7_2;
import com.inmobi.media.q6_2;
import com.ironsource.sdk.nativeAd.f_2;
import com.jimbovpn.jimbo2023.app.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import ui.elevation.ElevationOverlayProvider;
import ui.listeners.DialogClickListener;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startsTheAppThenItsLauncherWithNoDialog() {
        // Holds only if the manifest names App, whose onCreate sets appContext.
        assertSame(RuntimeEnvironment.getApplication(), App.appContext);
        Intent launch = App.appContext.getPackageManager().getLaunchIntentForPackage(App.appContext.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertFalse(splash.isFinishing());
        // With no settings saved FORCE_UPDATE reads false, so no dialog is made.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tintsOnlyTheThemeSurfaceByElevationAndKeepsItsAlpha() {
        ElevationOverlayProvider provider =
                new ElevationOverlayProvider(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // #121212 at 4 dp: white blended in at 9.2%, then the accent at alpha 5 on top.
        assertEquals(0xFF28292C, provider.compositeOverlay(4f, 0xFF121212));
        // Same tint with input alpha 0x80: the result keeps that alpha.
        assertEquals(0x8028292C, provider.compositeOverlay(4f, 0x80121212));
        // At elevation 0 the colour comes back unchanged.
        assertEquals(0xFF121212, provider.compositeOverlay(0f, 0xFF121212));
        // A colour other than the theme surface is not tinted.
        assertEquals(0xFF345678, provider.compositeOverlay(4f, 0xFF345678));
    }

    @Test
    public void forwardsAnIronSourceClickToItsListenerOnlyWhenSet() {
        f_2 ad = new f_2();
        f_2.b_2 viewName = new f_2.b_2("cta");
        View view = new View(App.appContext);
        // This first click happens before any lambda is assigned and must not throw.
        new DialogClickListener(1, ad, viewName).onClick(view);
        f_2.b_2[] clicked = new f_2.b_2[1];
        ad.i = name -> clicked[0] = name;
        new DialogClickListener(1, ad, viewName).onClick(view);
        // The second click must hand the lambda the same name object the listener was built with.
        assertSame(viewName, clicked[0]);
    }

    @Test
    public void handsAnInMobiClickToTheSdk() {
        new DialogClickListener(0, new c7_2(), new q6_2()).onClick(new View(App.appContext));
        // Passes only if the first log line under the tag "InMobi" starts with "click on ".
        assertTrue(ShadowLog.getLogsForTag("InMobi").get(0).msg.startsWith("click on "));
    }
}
