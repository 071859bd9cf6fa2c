package com.jimbovpn.jimbo2023.app;

import android.app.Application;

public final class App extends Application {
    /**
     * The running application, set in onCreate; the analytics calls and settings read it.
     */
    public static App appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}
